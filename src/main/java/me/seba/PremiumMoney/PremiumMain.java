/*
 * Gives a configured starting sum through the Vault economy to each premium player once, and
 * records every paid name in a separate YAML file. onEnable looks up the economy service and
 * registers the event listener only if one is found, then writes the default config and the record
 * file. The record file is loaded lazily by getCustomConfig and written back by saveCustomConfig
 * after every premium event.
 */
package me.seba.PremiumMoney;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.kolorafa.premiumproxy.PremiumStatusEvent;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PremiumMain extends JavaPlugin implements Listener {
	private FileConfiguration givenMoney = null;
	private File givenMoneyFile = null;
	public static Economy economy = null;
	public final Logger logger = Logger.getLogger("Minecraft");
	PluginDescriptionFile pdffile;

	@EventHandler(priority = EventPriority.NORMAL)
	public void status(PremiumStatusEvent e) {

		if (e.hasPremium()) {
			String nazwa = e.getPlayerName();
			Double kasa = this.getConfig().getDouble("GiveMoney");
			// A name missing from the record file has not been paid yet. Each premium event then
			// stores the name with the amount, so later events find it and skip the deposit. For
			// example, with GiveMoney 100 only the first premium join pays 100.
			if (this.getCustomConfig().getString(nazwa) == null) {
				economy.depositPlayer(nazwa, kasa);
				this.getServer().getPlayerExact(nazwa)
						.sendMessage("Otrzymales na start " + kasa + "$");
				log("Adding " + kasa + "$ to " + nazwa);
			}
			this.getCustomConfig().set(nazwa, kasa);
			this.saveCustomConfig();

		} else {
			log("Don't do anything, user " + e.getPlayerName()
					+ " is not premium");
		}
	}

	private void log(String text) {
		if (this.getConfig().getBoolean("debug")) {
			logger.log(Level.INFO, "[" + pdffile.getName() + "] " + text);
		}
	}

	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer()
				.getServicesManager().getRegistration(
						net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}

		// True only when a provider was registered and it returned a non-null Economy.
		return (economy != null);
	}

	public void reloadCustomConfig() {
		if (givenMoneyFile == null) {
			givenMoneyFile = new File(getDataFolder(), "givenMoney");
		}
		// Each call rereads the record file and replaces the copy held in memory.
		givenMoney = YamlConfiguration.loadConfiguration(givenMoneyFile);

		// Look for defaults in the jar
		InputStream defConfigStream = getResource("givenMoney");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			givenMoney.setDefaults(defConfig);
		}
	}

	public FileConfiguration getCustomConfig() {
		if (givenMoney == null) {
			reloadCustomConfig();
		}
		return givenMoney;
	}

	public void saveCustomConfig() {
		// Nothing is saved until getCustomConfig or reloadCustomConfig has loaded the file and set
		// both fields.
		if ((givenMoney == null) || (givenMoneyFile == null)) {
			return;
		}
		try {
			getCustomConfig().save(givenMoneyFile);
		} catch (IOException ex) {
			this.getLogger().log(Level.SEVERE,
					"Could not save config to " + givenMoneyFile, ex);
		}
	}

	public void onEnable() {
		if (setupEconomy())
			this.getServer().getPluginManager().registerEvents(this, this);
		this.loadConfigs();
		pdffile = this.getDescription();
		logger.log(Level.INFO, pdffile.getName() + " is enabled.");
	}

	public void onDisable() {
		logger.log(Level.INFO, pdffile.getName() + " is disabled.");
	}

	private void loadConfigs() {
		// Copies the bundled default keys into config.yml, so that saveConfig writes them to disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// The record file must be loaded before it is saved, because saveCustomConfig returns
		// early while the fields are unset. Loading first means the file is created on the first
		// start.
		this.getCustomConfig();
		this.saveCustomConfig();
	}
}
