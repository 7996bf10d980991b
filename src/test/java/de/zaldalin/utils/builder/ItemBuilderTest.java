/*
 * Checks that ItemBuilder's name, lore, amount and durability reach the built stack, and that
 * setSkullTexture makes a player head carrying the given texture unchanged. It also checks that
 * every static ItemStack in Skull is such a head, with a texture no other head has. Textures are
 * read back from the private profile field of SkullMeta.
 */
package de.zaldalin.utils.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import de.zaldalin.utils.lists.Skull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class ItemBuilderTest {

	/** The texture value on the head's game profile, where the game server reads it. */
	private static String texture(ItemStack head) throws Exception {
		// The field is looked up on SkullMeta itself, whereas ItemBuilder searches the meta's
		// runtime class.
		Field profile = SkullMeta.class.getDeclaredField("profile");
		profile.setAccessible(true);
		return ((GameProfile) profile.get(head.getItemMeta())).getProperties().get("textures").getValue();
	}

	@Test
	void nameLoreAmountAndDurabilityReachTheStack() {
		ItemStack item = new ItemBuilder(Material.STAINED_GLASS_PANE, 5, (short) 15).setName("§bPane").setLore("one", "two").toItemStack();
		assertEquals(Material.STAINED_GLASS_PANE, item.getType());
		assertEquals(5, item.getAmount());
		assertEquals(15, item.getDurability());
		assertEquals("§bPane", item.getItemMeta().getDisplayName());
		assertEquals(List.of("one", "two"), item.getItemMeta().getLore());
	}

	@Test
	void skullTextureMakesAPlayerHeadCarryingTheValueAsGiven() throws Exception {
		// setName runs before setSkullTexture, so the head must keep the name even though the
		// texture step writes the meta again.
		ItemStack head = new ItemBuilder(Material.SKULL_ITEM).setName("Head").setSkullTexture("eyJ0ZXh0dXJlcyI6e319").toItemStack();
		assertEquals(3, head.getDurability());
		assertEquals("Head", head.getItemMeta().getDisplayName());
		assertEquals("eyJ0ZXh0dXJlcyI6e319", texture(head));
	}

	@Test
	void everySkullIsAPlayerHeadWithATextureOfItsOwn() throws Exception {
		Set<String> textures = new HashSet<>();
		int heads = 0;
		for (Field field : Skull.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ItemStack.class) {
				ItemStack head = (ItemStack) field.get(null);
				assertEquals(Material.SKULL_ITEM, head.getType(), field.getName());
				assertEquals(3, head.getDurability(), field.getName());
				// Set.add gives false for a texture already seen, so two heads sharing one fail
				// here.
				assertTrue(textures.add(texture(head)), field.getName());
				heads++;
			}
		}
		// This guards against the loop passing with no heads at all.
		assertTrue(heads > 0);
	}
}
