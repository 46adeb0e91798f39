// Stand-in for PremiumProxy's PremiumStatusEvent.
package me.kolorafa.premiumproxy;

public record PremiumStatusEvent(String getPlayerName, boolean hasPremium) {
}
