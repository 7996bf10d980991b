/*
 * Checks GuiBuilder: click actions and cancelling in opened inventories, sizes, titles and anvil
 * slots, amount and permission forms of setSlot, placeholder filling and replacing, item lookups,
 * and category pages. Typed clicks come from the online player, so a gui opened for another player
 * can only show its effect through what the player's clicks do.
 */
package de.zaldalin.utils.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaldalin.TestServer;
import de.zaldalin.utils.builder.GuiBuilder.AnvilSlot;
import de.zaldalin.utils.builder.GuiBuilder.GuiCatogory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuiBuilderTest {

	private static final Player player = StandInServer.player;

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	private static ItemStack item() {
		return new ItemStack(Material.GRASS);
	}

	@Test
	void runsClickActionsCancelsAllButFreeSlotsAndStopsOnClose() throws Exception {
		List<String> clicks = new ArrayList<>();
		new GuiBuilder(player, 3, "&aMenu").setSlot(item(), 0, event -> clicks.add("first")).withFreeSlots(5).openInventory();

		// A click on an action slot runs the action and is cancelled; slot 5 was freed, so its
		// click goes through, while empty slot 7 is still cancelled.
		assertTrue(TestServer.type("click 0").contains("(cancelled)"));
		assertEquals(List.of("first"), clicks);
		assertFalse(TestServer.type("click 5").contains("(cancelled)"));
		assertTrue(TestServer.type("click 7").contains("(cancelled)"));

		// Opening a second gui for the player makes slot 0 run only the second action.
		GuiBuilder second = new GuiBuilder(player, 3, "&aMenu").setSlot(item(), 0, event -> clicks.add("second")).openInventory();
		TestServer.type("click 0");
		assertEquals(List.of("first", "second"), clicks);

		Player other = new Player("Other");
		new GuiBuilder(other, 3, "&aMenu").setSlot(item(), 0, event -> clicks.add("other")).openInventory();
		// The click comes from the online player, whose open gui is still the second, so second
		// runs again; closing Other's gui leaves the player's click handling in place.
		TestServer.type("click 0");
		other.closeInventory();
		assertTrue(TestServer.type("click 7").contains("(cancelled)"));
		assertEquals(List.of("first", "second", "second"), clicks);

		// Closing and reopening the second gui adds exactly one more call, so reopening does not
		// make the action run twice.
		second.closeInventory(player).openInventory();
		assertTrue(TestServer.type("click 0").contains("(cancelled)"));
		assertEquals(List.of("first", "second", "second", "second"), clicks);
	}

	@Test
	void sizesTypesAndTitles() {
		// 9 rows give 54 slots, not 81, while 2 rows give 18.
		assertEquals(54, new GuiBuilder(player, 9).getSize());
		assertEquals(18, new GuiBuilder(player, 2).getSize());
		GuiBuilder titled = new GuiBuilder(player, 1, "&cRed &lbold & more");
		// & followed by a format code becomes §, while & before a space stays.
		assertEquals("§cRed §lbold & more", titled.getTitle());
		GuiBuilder anvil = new GuiBuilder(player, InventoryType.ANVIL, "&6Fix");
		assertEquals(InventoryType.ANVIL, anvil.getType());
		assertEquals("§6Fix", anvil.getTitle());
		assertEquals(3, new GuiBuilder(player, InventoryType.ANVIL).getSize());
	}

	@Test
	void anvilSlots() {
		GuiBuilder anvil = new GuiBuilder(player, InventoryType.ANVIL);
		assertEquals(0, anvil.getAnvilSlot(AnvilSlot.INPUT));
		assertEquals(1, anvil.getAnvilSlot(AnvilSlot.CENTER));
		assertEquals(2, anvil.getAnvilSlot(AnvilSlot.OUTPUT));
		assertEquals(-1, new GuiBuilder(player, 1).getAnvilSlot(AnvilSlot.INPUT));
	}

	@Test
	void amountsPermissionsPlaceholdersAndReplace() {
		Player admin = new Player("Admin", "gui.admin");
		GuiBuilder gui = new GuiBuilder(admin, 1).setSlot(item(), 0, 5).setSlot(item(), 1, "gui.admin").setSlot(item(), 2, "gui.other");
		// The int form sets the stack's amount; the String form places the item only if the holder
		// has that permission, and never for a null holder.
		assertEquals(5, gui.getItem(0).getAmount());
		assertEquals(Material.GRASS, gui.getItem(1).getType());
		assertNull(gui.getItem(2));
		assertNull(new GuiBuilder(null, 1).setSlot(item(), 0, "gui.admin").getItem(0));

		ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE);
		// Only empty slots below 4 are filled: slot 2, left empty by the missing permission, and
		// slot 3 get the pane, but slot 4 does not. The form without an index then fills the rest.
		gui.placeHolder(pane, 4);
		assertSame(pane, gui.getItem(2));
		assertNull(gui.getItem(4));
		gui.placeHolder(pane);
		assertSame(pane, gui.getItem(8));

		ItemStack head = new ItemStack(Material.SKULL_ITEM);
		ItemStack first = gui.getItem(0);
		// replaceItem only swaps when the slot's item equals the given one. Slot 0 holds grass and
		// stays; slot 3 holds an equal pane, though a different instance, and gets the head.
		gui.replaceItem(pane, 0, head).replaceItem(new ItemStack(Material.STAINED_GLASS_PANE), 3, head);
		assertSame(first, gui.getItem(0));
		assertSame(head, gui.getItem(3));
	}

	@Test
	void findsItemsAndClears() {
		ItemStack grass = item();
		ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE);
		GuiBuilder gui = new GuiBuilder(player, 1).setSlot(pane, 0, 1).setSlot(grass, 3);
		assertEquals(3, gui.firstItem(grass));
		assertEquals(3, gui.firstItem(new ItemStack(Material.GRASS)));
		// Without an argument, firstItem gives the first stack itself; firstEmpty finds slot 1,
		// between the pane and the grass.
		assertSame(pane, gui.firstItem());
		assertEquals(1, gui.firstEmpty());
		assertTrue(gui.contains(item()) && gui.contains(item(), 3));
		// With a second argument, contains passes for 3, where the grass sits, and fails for 0,
		// which holds the pane.
		assertFalse(gui.contains(grass, 0));

		gui.clear();
		assertNull(gui.firstItem());
		assertEquals(0, gui.firstEmpty());
		assertFalse(gui.contains(grass));
	}

	@Test
	void categoryPagesOpenForTheHolder() {
		// Each category constructor opens its page for the holder at once; NEXTPATE with 0 shows
		// the FORPATE page.
		new GuiBuilder(player, GuiCatogory.MAIN, 0);
		assertEquals("Catogory: MAIN", player.getOpenInventory().getTitle());
		new GuiBuilder(player, GuiCatogory.NEXTPATE, 2);
		assertEquals("NEXTPATE 2", player.getOpenInventory().getTitle());
		new GuiBuilder(player, GuiCatogory.FORPATE, 0);
		assertEquals("Catogory: FORPATE", player.getOpenInventory().getTitle());
		new GuiBuilder(player, GuiCatogory.NEXTPATE, 0);
		assertEquals("Catogory: FORPATE", player.getOpenInventory().getTitle());
	}
}
