/*
 * Drives the /uv command as the online player through TestServer and checks help pages, error
 * codes, world creation for each type and void generator, teleporting, the world list GUI, reload
 * and tab completion. All tests share one server start, so worlds made in one test stay loaded for
 * the others, and each test uses its own world names. assertCreated is the shared check that a
 * create command both loaded the world and wrote its settings file.
 */
package de.zaldalin.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.barancode.mc.emptyworldgenerator.MainClass;
import com.chaseoes.voidworld.VoidWorld;

import de.xtkq.voidgenerator.VoidGenerator;
import de.zaldalin.TestServer;
import de.zaldalin.utils.builder.FileBuilder;
import de.zaldalin.utils.builder.WorldCreater;

import io.nv.bukkit.CleanroomGenerator.CleanroomGenerator;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZaldaLinCommandTest {

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	/**
	 * Requires the success message, a loaded world of the given type, and
	 * plugins/Universe-Core/worlds/<name>.yml holding the type's name under <name>.WorldType and
	 * the loaded seed under <name>.Seed. If the world failed to load, getWorld gives null and the
	 * test fails.
	 */
	private static void assertCreated(String name, String typed, WorldType type) throws Exception {
		String sent = TestServer.type(typed);
		// (?s) lets the dot match line breaks, since the reply may span several lines.
		assertTrue(sent.matches("(?s).*World Create.*COMPLIT!.*"), sent);
		World world = Bukkit.getWorld(name);
		assertEquals(type, world.getWorldType());
		FileBuilder file = new FileBuilder("plugins/Universe-Core/worlds/" + name + ".yml");
		assertEquals(type.getName(), file.getString(name + ".WorldType"));
		assertEquals(world.getSeed(), file.getLong(name + ".Seed"));
	}

	@Test
	void helpPagesAndErrorCodes() throws Exception {
		assertTrue(TestServer.type("/uv").contains("/uv list <page> | list of all worlds"));
		assertTrue(TestServer.type("/uv 0").contains("/uv list <page> | list of all worlds"));
		assertTrue(TestServer.type("/uv 1").contains("/uv tp | list of all worlds"));
		assertTrue(TestServer.type("/uv 2").contains("/uv import | Create a new World"));
		assertTrue(TestServer.type("/uv 3").contains("/uv errorcode | Delete a world"));
		String codes = TestServer.type("/uv errorcode");
		for (String code : new String[] {"1001", "1002", "1003", "1004"}) {
			assertTrue(codes.contains("§b" + code + " §8| "), code);
		}
	}

	@Test
	void createsNormalAndFlatWorlds() throws Exception {
		assertCreated("normalworld", "/uv create normalworld NORMAL", WorldType.NORMAL);
		assertCreated("flatworld", "/uv create flatworld FLAT", WorldType.FLAT);
	}

	@Test
	void createsVoidWorldsWithEachGenerator() throws Exception {
		// Maps each generator name, typed as the fourth argument, to its plugin instance.
		Map<String, JavaPlugin> plugins = Map.of("VoidGenerator", JavaPlugin.getPlugin(VoidGenerator.class),
				"EmptyWorldGenerator", JavaPlugin.getPlugin(MainClass.class), "CleanroomGenerator", JavaPlugin.getPlugin(CleanroomGenerator.class),
				"VoidWorld", JavaPlugin.getPlugin(VoidWorld.class));
		for (String generator : plugins.keySet()) {
			assertCreated("void" + generator, "/uv create void" + generator + " VOID " + generator, WorldType.CUSTOMIZED);
			// The world's generator must be the very object the plugin hands out as its default
			// for that world name.
			assertSame(plugins.get(generator).getDefaultWorldGenerator("void" + generator, ""), Bukkit.getWorld("void" + generator).getGenerator());
		}
		assertCreated("voidCustom", "/uv create voidCustom VOID Custom", WorldType.CUSTOMIZED);
		World custom = Bukkit.getWorld("voidCustom");
		// The Custom generator is a class nested in WorldCreater, and chunk 0,0 comes out as 32768
		// zero bytes, one per block of a 16 by 16 by 128 chunk, so all air.
		assertEquals(WorldCreater.class, custom.getGenerator().getClass().getEnclosingClass());
		assertArrayEquals(new byte[32768], custom.getGenerator().generate(custom, new Random(), 0, 0));
	}

	@Test
	void errorPaths() throws Exception {
		// A name that is already a loaded world gives #1001 with either world type.
		assertTrue(TestServer.type("/uv create world NORMAL").contains("(§b#1001§8)"));
		assertTrue(TestServer.type("/uv create world VOID Custom").contains("(§b#1001§8)"));
		// VOID with an unknown generator, or with none, gives #1004; an unknown environment such
		// as MOON prints the usage line instead.
		assertTrue(TestServer.type("/uv create nogenerator VOID Stone").contains("(§b#1004§8)"));
		assertTrue(TestServer.type("/uv create noenv MOON").contains("/uv create <Name> <env != Void> <VoidGenerator>"));
		assertTrue(TestServer.type("/uv create novoid VOID").contains("(§b#1004§8)"));
		// The double space leaves the name empty and gives #1003, as does tp with no name; an
		// unknown world gives #1002.
		assertTrue(TestServer.type("/uv create  NORMAL").contains("(§b#1003§8)"));
		assertTrue(TestServer.type("/uv tp ").contains("(§b#1003§8)"));
		assertTrue(TestServer.type("/uv tp nowhere").contains("(§b#1002§8)"));
		assertNull(Bukkit.getWorld("nogenerator"));
		assertNull(Bukkit.getWorld("noenv"));
		assertNull(Bukkit.getWorld("novoid"));
	}

	@Test
	void teleportsToTheSpawn() throws Exception {
		assertTrue(TestServer.type("/uv tp world").contains("[Player teleported to world 0.0, 64.0, 0.0]"));
	}

	@Test
	void listShowsEachWorldAndTeleportsOnClick() throws Exception {
		TestServer.type("/uv create listed FLAT");
		TestServer.type("/uv list");
		Inventory gui = StandInServer.player.getOpenInventory();
		// The list is a 54-slot inventory whose bottom row, slots 45 to 53, holds glass panes of
		// durability 15.
		assertEquals(54, gui.getSize());
		for (int slot = 45; slot < 54; slot++) {
			assertEquals(Material.STAINED_GLASS_PANE, gui.getItem(slot).getType());
			assertEquals(15, gui.getItem(slot).getDurability());
		}
		List<World> worlds = Bukkit.getWorlds();
		// Slot i shows the world at index i of Bukkit.getWorlds(), so this check holds only while
		// the worlds fit above the bottom row.
		for (int slot = 0; slot < worlds.size(); slot++) {
			ItemStack item = gui.getItem(slot);
			assertEquals(Material.GRASS, item.getType());
			assertEquals("§b" + worlds.get(slot).getName(), item.getItemMeta().getDisplayName());
			assertEquals(List.of("Difficulty: NORMAL", "Seed: " + worlds.get(slot).getSeed()), item.getItemMeta().getLore());
		}
		int listed = worlds.indexOf(Bukkit.getWorld("listed"));
		// Clicking the world's slot teleports there and cancels the click; slot 50 is a pane, so
		// its click is cancelled without a teleport.
		String clicked = TestServer.type("click " + listed);
		assertTrue(clicked.contains("teleported to listed ") && clicked.contains("(cancelled)"), clicked);
		String pane = TestServer.type("click 50");
		assertTrue(pane.contains("(cancelled)") && !pane.contains("teleported"), pane);
	}

	@Test
	void reloadSavesEachWorldFile() throws Exception {
		for (String label : new String[] {"reload", "rl"}) {
			// Each file is deleted before the reload, once for each label, so the check only sees
			// files that the reload wrote.
			for (World world : Bukkit.getWorlds()) {
				new File("plugins/Universe-Core/worlds/" + world.getName() + ".yml").delete();
			}
			assertTrue(TestServer.type("/uv " + label).contains("RELOADED"));
			for (World world : Bukkit.getWorlds()) {
				assertTrue(new File("plugins/Universe-Core/worlds/" + world.getName() + ".yml").isFile(), world.getName());
			}
		}
	}

	@Test
	void tabCompletesEachArgument() throws Exception {
		assertTrue(TestServer.type("tab /uv cr").contains("Completions: [create]"));
		assertTrue(TestServer.type("tab /uv create ").contains("Completions: [<WorldName>]"));
		// Prefixes match without regard to case: f gives FLAT, and void gives only VoidGenerator
		// and VoidWorld.
		assertTrue(TestServer.type("tab /uv create x f").contains("Completions: [FLAT]"));
		assertTrue(TestServer.type("tab /uv create x VOID void").contains("Completions: [VoidGenerator, VoidWorld]"));
		// A fifth argument is not offered Custom again.
		assertFalse(TestServer.type("tab /uv create x VOID Custom x").contains("Custom"));
	}
}
