// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Needs init before use; unlike Bukkit, saveConfig throws when the write fails instead of logging
 * it.
 */
public abstract class JavaPlugin {
	private final String name = FileConfiguration.loadConfiguration(getResource("plugin.yml")).getString("name");
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(Server server, File plugins) {
		this.server = server;
		dataFolder = new File(plugins, name);
		config = FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		config.setDefaults(FileConfiguration.loadConfiguration(getResource("config.yml")));
	}

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public InputStream getResource(String file) { return getClass().getResourceAsStream("/" + file); }
	public PluginDescriptionFile getDescription() { return () -> name; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		try {
			config.save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {}
	public void onDisable() {}
}
