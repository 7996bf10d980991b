/*
 * Stand-in for the game server's online player: what it is sent, and where it is teleported, is
 * printed; it holds the permissions it was made with and the inventory it has open.
 */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements HumanEntity, CommandSender, InventoryHolder {

	private final String name;
	private final Set<String> permissions;
	private Inventory openInventory;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean teleport(Location location) {
		System.out.println("[" + name + " teleported to " + location + "]");
		return true;
	}

	/** The inventory open now, or null: for the stand-in server. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Closes the open inventory first, as the game does. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		inventory.getViewers().add(this);
	}

	public void closeInventory() {
		if (openInventory != null) {
			Inventory closed = openInventory;
			openInventory = null;
			closed.getViewers().remove(this);
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
		}
	}

	/** The stand-in has no game client to send the inventory to again. */
	public void updateInventory() {
	}
}
