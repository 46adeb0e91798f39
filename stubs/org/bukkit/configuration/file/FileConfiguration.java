// Stand-in for Bukkit's FileConfiguration: "key: value" lines over defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

/**
 * Reads and writes flat keys through Properties rather than YAML, so nested sections are not read,
 * unlike Bukkit; a key missing here falls back to the defaults set.
 */
public class FileConfiguration extends Properties {
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		try (in) {
			config.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public String getString(String path) { return getProperty(path); }
	public double getDouble(String path) { return Double.parseDouble(getProperty(path, "0")); }
	public boolean getBoolean(String path) { return Boolean.parseBoolean(getProperty(path)); }
	public void set(String path, Object value) { setProperty(path, String.valueOf(value)); }
	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { copyDefaults = value; }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file)) {
			for (Object key : copyDefaults ? stringPropertyNames() : keySet()) {
				out.println(key + ": " + getProperty((String) key));
			}
		}
	}
}
