// Stand-in of the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	/**
	 * Reads the path as one flat key, unlike Bukkit, where a dot in the path reaches into a nested
	 * section.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		if(value == null) {
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}
	public FileConfigurationOptions options() {
		return options;
	}
	public void load(File file) throws IOException {
		try(Reader in = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> map = new Yaml().load(in);
			if(map != null) {
				map.forEach((key, value) -> values.put(String.valueOf(key), value));
			}
		}
	}
	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if(options.copyDefaults()) {
			defaults.forEach(saved::putIfAbsent);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		style.setSplitLines(false);
		try(Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(style).dump(saved, out);
		}
	}
}
