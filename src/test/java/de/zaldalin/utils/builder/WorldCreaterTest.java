/*
 * Checks WorldCreater: seed, type and generator reach the world through both createWorldBukkit and
 * createWorldCreater, type() applies only some world types, settings copy from a WorldCreator or a
 * World, the void generator gives all-air chunks, and teleporting reaches a loaded world's spawn.
 * Worlds are made on one shared server start, so each test uses its own names.
 */
package de.zaldalin.utils.builder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaldalin.TestServer;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldCreaterTest {

	/**
	 * It returns one byte, so the tests only compare it by identity.
	 */
	private static final ChunkGenerator stone = new ChunkGenerator() {
		@Override
		public byte[] generate(World world, Random random, int x, int z) {
			return new byte[] {1};
		}
	};

	@BeforeAll
	static void start() throws Exception {
		TestServer.start();
	}

	@Test
	void createsWorldsFromItsSettingsBothWays() {
		World bukkit = new WorldCreater("creater_bukkit").seed(42).type(WorldType.FLAT).generator(stone).createWorldBukkit();
		assertEquals(42, bukkit.getSeed());
		assertEquals(WorldType.FLAT, bukkit.getWorldType());
		assertSame(stone, bukkit.getGenerator());
		// createWorldCreater uses NORMAL when no type is set and registers the world under its
		// name.
		World creater = new WorldCreater("creater_creater").seed(7).createWorldCreater();
		assertEquals(7, creater.getSeed());
		assertEquals(WorldType.NORMAL, creater.getWorldType());
		assertSame(creater, Bukkit.getWorld("creater_creater"));
	}

	@Test
	void appliesOnlyTheFiveTypes() {
		for (WorldType type : new WorldType[] {WorldType.AMPLIFIED, WorldType.CUSTOMIZED, WorldType.FLAT, WorldType.LARGE_BIOMES, WorldType.VERSION_1_1}) {
			assertEquals(type, new WorldCreater("type_" + type).type(type).createWorldBukkit().getWorldType());
		}
		// NORMAL and null leave the type set before in place, so FLAT survives.
		assertEquals(WorldType.FLAT, new WorldCreater("type_kept").type(WorldType.FLAT).type(WorldType.NORMAL).type(null).createWorldBukkit().getWorldType());
	}

	@Test
	void copiesACreatorOrAWorld() {
		WorldCreator settings = new WorldCreator("settings").seed(99).type(WorldType.AMPLIFIED).generator(stone);
		World copied = new WorldCreater("copy_creator").copy(settings).createWorldBukkit();
		assertEquals(99, copied.getSeed());
		assertEquals(WorldType.AMPLIFIED, copied.getWorldType());
		assertSame(stone, copied.getGenerator());
		// Copying from a World takes its seed and generator.
		World twin = new WorldCreater("copy_world").copy(copied).createWorldBukkit();
		assertEquals(99, twin.getSeed());
		assertSame(stone, twin.getGenerator());
	}

	@Test
	void voidGeneratorWithoutCategoryGivesAirChunks() {
		// voidGenerator(null) replaces the stone generator with one that yields 32768 zero bytes,
		// all air.
		World world = new WorldCreater("void_null").generator(stone).voidGenerator(null).createWorldBukkit();
		assertArrayEquals(new byte[32768], world.getGenerator().generate(world, new Random(), 0, 0));
	}

	@Test
	void teleportsToTheSpawnOfALoadedWorld() throws Exception {
		// capture collects what is printed, where the teleport message appears; the creater's own
		// name, x, plays no part.
		String printed = TestServer.capture(() -> new WorldCreater("x").teleportPlayer(StandInServer.player, "world"));
		assertTrue(printed.contains("[Player teleported to world 0.0, 64.0, 0.0]"), printed);
	}
}
