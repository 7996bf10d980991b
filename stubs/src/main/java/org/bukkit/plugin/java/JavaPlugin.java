/*
 * Stand-in for the Bukkit API's JavaPlugin. The stand-in server's loader calls init before
 * onEnable, as the game server's loader sets a plugin up.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new ConcurrentHashMap<>();

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private File file;
	private Logger logger;

	public final void init(PluginDescriptionFile description, File file) {
		this.description = description;
		this.file = file;
		this.logger = Logger.getLogger(description.getName());
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
		loaded.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(loaded.get(clazz));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	protected File getFile() {
		return file;
	}

	/** A plugin that generates worlds overrides this; by default it has no generator. */
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return null;
	}
}
