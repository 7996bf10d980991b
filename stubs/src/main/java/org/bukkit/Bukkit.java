/*
 * Stand-in for the Bukkit API's static access to the game server: only the members the plugin
 * calls. The stand-in server keeps its worlds, scheduler, events and console here.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final PluginManager pluginManager = new PluginManager();
	private static final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
	private static final List<World> worlds = new CopyOnWriteArrayList<>();
	/** The server's main thread: the one that first uses the server, as the stand-in server's start does. */
	private static final Thread mainThread = Thread.currentThread();

	private Bukkit() {
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return consoleSender;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	/** Worlds are found by name regardless of case, as the game server does. */
	public static World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equalsIgnoreCase(name)) {
				return world;
			}
		}
		return null;
	}

	/** Loads the world of that name if there is one, else makes it from the creator's settings; only on the main thread, as the game server allows. */
	public static synchronized World createWorld(WorldCreator creator) {
		if (Thread.currentThread() != mainThread) {
			throw new IllegalStateException("A world can only be created on the server's main thread");
		}
		World world = getWorld(creator.name());
		if (world == null) {
			world = new World(creator.name(), creator.type(), creator.seed(), creator.generator());
			worlds.add(world);
		}
		return world;
	}

	public static Inventory createInventory(InventoryHolder holder, int size) {
		return createInventory(holder, size, InventoryType.CHEST.getDefaultTitle());
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(InventoryHolder holder, InventoryType type) {
		return createInventory(holder, type, type.getDefaultTitle());
	}

	public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
		return new Inventory(holder, type, type.getDefaultSize(), title);
	}
}
