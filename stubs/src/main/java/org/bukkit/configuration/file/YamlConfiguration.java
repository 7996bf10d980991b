/*
 * Stand-in for the Bukkit API's YamlConfiguration: the YAML is read and written by snakeyaml.
 * A default answers where no value is set, and is not saved.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	private final ConfigurationSection defaults = new ConfigurationSection();

	/** Reads the file; a file that is not there gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<?, ?> values = new Yaml().load(reader);
				if (values != null) {
					values.forEach((key, value) -> config.set(String.valueOf(key), value));
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : defaults.get(path);
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	/** Writes the values, making the folders the file lies in. */
	public void save(File file) throws IOException {
		File folder = file.getAbsoluteFile().getParentFile();
		if (folder != null) {
			Files.createDirectories(folder.toPath());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toMap(), writer);
		}
	}
}
