// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

/**
 * depositPlayer returns nothing here, unlike Vault, whose depositPlayer gives back an
 * EconomyResponse.
 */
public interface Economy {
	void depositPlayer(String name, double amount);
}
