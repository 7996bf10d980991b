/* Stand-in for the Bukkit API's ItemStack: type, amount, durability and meta; stacks alike in all four are equal. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** The stack's meta, or a new one of the kind its type has (a head's is a SkullMeta). */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta;
		}
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && type == ((ItemStack) other).type && amount == ((ItemStack) other).amount
				&& durability == ((ItemStack) other).durability && Objects.equals(meta, ((ItemStack) other).meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}
}
