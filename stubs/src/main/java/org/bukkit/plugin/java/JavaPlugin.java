// Stand-in of the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static String nextName, nextVersion;
	private static File nextDataFolder;
	private final String name = nextName, version = nextVersion;
	private final File dataFolder = nextDataFolder;
	private FileConfiguration config;
	/** Called by the loader just before it creates a plug-in, whose fields read these values. */
	public static void prepare(String name, String version, File dataFolder) {
		nextName = name;
		nextVersion = version;
		nextDataFolder = dataFolder;
	}
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	/**
	 * Takes no defaults from a config.yml inside the jar and throws on a read error, unlike
	 * Bukkit, which sets those defaults and logs the error.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			if(configFile().exists()) {
				config.load(configFile());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private File configFile() {
		return new File(dataFolder, "config.yml");
	}
	public Server getServer() {
		return Bukkit.getServer();
	}
	public void onEnable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
	@Override
	public String toString() {
		return name + " v" + version;
	}
}
