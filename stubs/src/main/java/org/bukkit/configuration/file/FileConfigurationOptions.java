// Stand-in of the Bukkit API, not the real one.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
	public boolean copyDefaults() {
		return copyDefaults;
	}
}
