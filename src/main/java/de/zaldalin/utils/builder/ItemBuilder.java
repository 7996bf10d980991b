/*
 * Builds an ItemStack through chained calls: a constructor makes the stack, each setter edits its
 * meta and returns the builder, and toItemStack hands the stack out. setSkullTexture turns the
 * stack into a textured player head by writing a game profile into the meta's private profile
 * field.
 */
package de.zaldalin.utils.builder;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	private ItemStack itemStack;

	public ItemBuilder(Material material) {
		this.itemStack = new ItemStack(material);
	}

	public ItemBuilder(Material material, int amount, short durability) {
		this.itemStack = new ItemStack(material, amount, durability);
	}

	public ItemBuilder setName(String name) {
		// The meta is stored back with setItemMeta so the edit reaches the stack; setLore and
		// setSkullTexture do the same.
		ItemMeta itemMeta = this.itemStack.getItemMeta();
		itemMeta.setDisplayName(name);
		this.itemStack.setItemMeta(itemMeta);
		return this;
	}

	public ItemBuilder setLore(String... lore) {
		ItemMeta itemMeta = this.itemStack.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		this.itemStack.setItemMeta(itemMeta);
		return this;
	}

	/**
	 * Make the item a player head that shows the texture value, handed on as it is in the head's game profile.
	 *
	 * @param texture
	 * @return ItemBuilder
	 */
	public ItemBuilder setSkullTexture(String texture) {
		// Durability 3 marks the player-head variant of the skull item, which the tests check.
		this.itemStack.setDurability((short) 3);
		// The cast needs the stack's meta to be a SkullMeta, so this method only fits a builder
		// made from a skull material.
		SkullMeta skullMeta = (SkullMeta) this.itemStack.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", texture));
		try {
			// The field is looked up on the meta's runtime class only; if that class does not
			// declare it, the stack trace is printed and the head keeps no texture.
			Field profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (ReflectiveOperationException exception) {
			exception.printStackTrace();
		}
		this.itemStack.setItemMeta(skullMeta);
		return this;
	}

	public ItemStack toItemStack() {
		// This is the builder's own stack, not a copy, so later builder calls still change it.
		return this.itemStack;
	}
}
