/*
 * Keeps one YAML file loaded in memory and reads or writes values by dotted path through
 * YamlConfiguration. The setters return this, so calls can be chained, and they change only the
 * in-memory copy until save() writes it back to the same file. Getters return the library's
 * fallbacks, such as 0, false or null, when a path is absent.
 */
package de.zaldalin.utils.builder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class FileBuilder {

	private File file;
	private YamlConfiguration yamlConfig;

	public FileBuilder(String path) {
		this.file = new File(path);
		// loadConfiguration gives an empty configuration when the file is missing, so a new path
		// works; exists() tells whether the file is really there.
		yamlConfig = YamlConfiguration.loadConfiguration(file);
	}

	public FileBuilder setValue(String valuePath, Object value) {
		this.yamlConfig.set(valuePath, value);
		return this;
	}
	
	public FileBuilder addValue(String valuePath, Object value) {
		// Stores only a default that getters fall back to when the path is unset; with the default
		// options, save() does not write it.
		this.yamlConfig.addDefault(valuePath, value);
		return this;
	}

	/**
	 * @param valuePath
	 * @return yamlConfig.getColor()
	 */
	public Color getColor(String valuePath) {
		return this.yamlConfig.getColor(valuePath);
	}

	/**
	 * @param valuePath
	 * @return yamlConfig.getItemStack()
	 */
	public ItemStack getItemStack(String valuePath) {
		return this.yamlConfig.getItemStack(valuePath);
	}

	public Object getObject(String valuePath) {
		return this.yamlConfig.get(valuePath);
	}

	/**
	 * @param valuePath
	 * @return yamlConfig.getInt()
	 */
	public int getInt(String valuePath) {
		return this.yamlConfig.getInt(valuePath);
	}

	/**
	 *
	 * @param valuePath
	 * @return yamlConfig.getInt()
	 * @see #getInt
	 */
	public int getInteger(String valuePath) {
		// Same lookup as getInt.
		return this.yamlConfig.getInt(valuePath);
	}

	public String getString(String valuePath) {
		return this.yamlConfig.getString(valuePath);
	}

	public boolean getBoolean(String valuePath) {
		return this.yamlConfig.getBoolean(valuePath);
	}

	public long getLong(String valuePath) {
		return this.yamlConfig.getLong(valuePath);
	}

	public List<String> getStringList(String valuePath) {
		return this.yamlConfig.getStringList(valuePath);
	}

	public Set<String> getKeys(boolean deep) {
		return this.yamlConfig.getKeys(deep);
	}

	public ConfigurationSection getConfigurationSection(String Section) {
		return this.yamlConfig.getConfigurationSection(Section);
	}

	public double getDouble(String valuePath) {
		return this.yamlConfig.getDouble(valuePath);
	}

	public boolean contains(String Path) {
		return this.yamlConfig.contains(Path);
	}

	public boolean exists() {
		return file.exists();
	}

	public FileBuilder save() throws IOException {
		// Nothing set since construction reaches the disk until this runs; an I/O error propagates
		// as IOException.
		this.yamlConfig.save(file);
		return this;
	}

	/**
	 *
	 * @param valuePath
	 * @return Material, GRASS if the value is no Material
	 */
	public Material getMaterial(String valuePath) {
		// Only an object that is already a Material instance is returned. A plain name read from
		// the file, such as "STONE", is a String and yields GRASS.
		if(this.yamlConfig.get(valuePath) instanceof Material){
			return (Material) this.yamlConfig.get(valuePath);
		}else
			return Material.GRASS;
	}
}
