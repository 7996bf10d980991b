/*
 * Stand-in for the game server's inventory, written from the plugin's calls: a slot set to AIR is
 * empty (getItem gives null), and getItem hands back the very stack that was set.
 */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryHolder holder;
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;
	private final List<HumanEntity> viewers = new ArrayList<>();
	private int maxStackSize = 64;

	public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
		this.holder = holder;
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() {
		return type;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public int getSize() {
		return items.length;
	}

	public void setMaxStackSize(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}
}
