// Stand-in for Bukkit's FileConfiguration: top-level keys over defaults, read and written as UTF-8 YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/**
	 * A path is one top-level key here, so a dot makes no nested section, and null is stored as a
	 * value instead of removing the key as in Bukkit.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return options;
	}

	public void loadDefaults(InputStream in) throws IOException {
		defaults.putAll(read(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
	}

	public void load(File file) throws IOException {
		String text = Files.readString(file.toPath());
		values.putAll(read(text));
		StringBuilder header = new StringBuilder();
		for (String line : text.split("\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.append(line.replaceFirst("^# ?", "")).append("\n");
		}
		options.header = header.length() == 0 ? null : header.substring(0, header.length() - 1);
	}

	private static Map<String, Object> read(String text) {
		Map<String, Object> map = new Yaml().load(text);
		return map == null ? Map.of() : map;
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		if (options.copyDefaults) {
			map.putAll(defaults);
		}
		map.putAll(values);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.copyHeader && options.header != null ? options.header.replaceAll("(?m)^", "# ") + "\n" : "";
		// Files.writeString throws if the plug-in's folder is missing, whereas Bukkit's save
		// creates the parent folders first.
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(map));
	}

	public class Options {
		private boolean copyDefaults;
		private String header;
		private boolean copyHeader = true;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}

		public Options copyHeader(boolean value) {
			copyHeader = value;
			return this;
		}
	}
}
