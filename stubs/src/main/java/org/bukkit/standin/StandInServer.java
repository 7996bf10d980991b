/*
 * The stand-in game server, the host's part and no more. It enables the four world-generator plugin
 * stand-ins, has the world "world", loads each jar in plugins/ by its plugin.yml and enables it.
 * One player is online, and each line on standard input is what that player does:
 * "/command args" (split on spaces), "tab /command args" (prints the completions), "click N" (clicks
 * slot N of the open inventory), "inv" (prints the open inventory); "stop" or the end of the input
 * disables the plugins and ends. What the player and the console are sent is printed.
 */
package org.bukkit.standin;

import com.barancode.mc.emptyworldgenerator.MainClass;
import com.chaseoes.voidworld.VoidWorld;

import de.xtkq.voidgenerator.VoidGenerator;

import io.nv.bukkit.CleanroomGenerator.CleanroomGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

	/** The one online player. */
	public static final Player player = new Player("Player");

	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final List<JavaPlugin> plugins = new ArrayList<>();

	private StandInServer() {
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
		}
		start(jars == null ? new File[0] : jars);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = input.readLine();
		} while (line != null && handle(line));
		stop();
		System.exit(0);
	}

	/** Enables the generator plugins, makes the world "world", then loads and enables each plugin jar (or class folder). */
	public static void start(File... pluginFiles) throws Exception {
		for (JavaPlugin generator : new JavaPlugin[] {new VoidGenerator(), new VoidWorld(), new CleanroomGenerator(), new MainClass()}) {
			generator.init(new PluginDescriptionFile(Map.of("name", generator.getClass().getSimpleName(), "version", "1.0")), null);
			generator.onEnable();
		}
		Bukkit.createWorld(new WorldCreator("world"));
		for (File file : pluginFiles) {
			load(file);
		}
		Bukkit.getScheduler().runPending();
	}

	/** Loads a plugin by its plugin.yml (main, name, version, commands and aliases) and enables it. */
	private static void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, StandInServer.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, file);
		description.getCommands().forEach((name, properties) -> {
			commands.put(name.toLowerCase(), plugin.getCommand(name));
			Object aliases = properties == null ? null : properties.get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases)) {
				commands.put(String.valueOf(alias).toLowerCase(), plugin.getCommand(name));
			}
		});
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Disables the loaded plugins, as the server does when it stops. */
	public static void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			Bukkit.getPluginManager().unregisterAll(plugin);
		}
		plugins.clear();
		commands.clear();
	}

	/** Does what the player typed, then waits for the tasks it started; false for "stop". */
	public static boolean handle(String line) throws InterruptedException {
		if (line.equals("stop")) {
			return false;
		} else if (line.startsWith("/")) {
			command(line.substring(1), false);
		} else if (line.startsWith("tab /")) {
			command(line.substring(5), true);
		} else if (line.matches("click -?\\d+")) {
			click(Integer.parseInt(line.substring(6)));
		} else if (line.equals("inv")) {
			printInventory();
		} else {
			System.out.println("Type /<command> [args], tab /<command> [args], click <slot>, inv or stop");
		}
		Bukkit.getScheduler().runPending();
		return true;
	}

	private static void command(String commandLine, boolean tab) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = commands.get(words[0].toLowerCase());
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else if (tab) {
			System.out.println("Completions: " + command.tabComplete(player, words[0], args));
		} else {
			try {
				command.execute(player, words[0], args);
			} catch (RuntimeException exception) {
				exception.printStackTrace();
				player.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
	}

	private static void click(int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			System.out.println("No inventory is open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("Clicked slot " + slot + (event.isCancelled() ? " (cancelled)" : ""));
	}

	private static void printInventory() {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			System.out.println("No inventory is open");
			return;
		}
		System.out.println("Inventory \"" + inventory.getTitle() + "\", " + inventory.getSize() + " slots");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				System.out.println(slot + ": " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
						+ (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName())
						+ (meta.getLore() == null ? "" : " " + meta.getLore()));
			}
		}
	}
}
