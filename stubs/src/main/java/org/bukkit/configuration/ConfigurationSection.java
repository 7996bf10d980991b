/* Stand-in for the Bukkit API's configuration section: values by path, a dot parting nested sections. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * An empty path looks up the key "" here, whereas Bukkit's MemorySection gives back the
	 * section itself.
	 */
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		Object section = values.get(path.substring(0, dot));
		return section instanceof ConfigurationSection ? ((ConfigurationSection) section).get(path.substring(dot + 1)) : null;
	}

	/** Sets the value, making the sections on its path; a map becomes a section, and null removes the value. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			Object section = values.get(path.substring(0, dot));
			// Setting null under a missing section still makes empty sections here, whereas
			// Bukkit's MemorySection returns without making them.
			if (!(section instanceof ConfigurationSection)) {
				section = new ConfigurationSection();
				values.put(path.substring(0, dot), section);
			}
			((ConfigurationSection) section).set(path.substring(dot + 1), value);
		} else if (value instanceof Map) {
			ConfigurationSection section = new ConfigurationSection();
			((Map<?, ?>) value).forEach((key, child) -> section.set(String.valueOf(key), child));
			values.put(path, section);
		} else if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		values.forEach((key, value) -> {
			keys.add(key);
			if (deep && value instanceof ConfigurationSection) {
				for (String child : ((ConfigurationSection) value).getKeys(true)) {
					keys.add(key + "." + child);
				}
			}
		});
		return keys;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object values = get(path);
		if (values instanceof List) {
			for (Object value : (List<?>) values) {
				// Every element is turned into text here, null included, whereas Bukkit's
				// getStringList keeps only strings and primitive wrappers.
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public Color getColor(String path) {
		Object value = get(path);
		return value instanceof Color ? (Color) value : null;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	/** The values as nested maps, for writing. */
	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
		return map;
	}
}
