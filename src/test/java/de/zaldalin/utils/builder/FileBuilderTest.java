/*
 * Checks FileBuilder as a YAML settings file. Values set through chained setValue calls are saved,
 * then read back by a second instance from disk, dotted keys form nested sections, and getMaterial
 * falls back to GRASS.
 */
package de.zaldalin.utils.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class FileBuilderTest {

	private static final String PATH = "plugins/Universe-Core/test/settings.yml";

	@Test
	void savesAndLoadsAgainFromTheFile() throws Exception {
		// The file is deleted first, so exists starts false and every value read comes from this
		// save.
		Files.deleteIfExists(Path.of(PATH));
		FileBuilder file = new FileBuilder(PATH);
		assertFalse(file.exists());
		file.setValue("Name", "lobby").setValue("Players", 12).setValue("Open", true).setValue("Seed", 1234567890123L)
				.setValue("Border.Size", 2.5).setValue("Border.Center.X", 7).setValue("Admins", List.of("a", "b")).save();
		assertTrue(file.exists());

		// A new instance, so the values come from the file rather than from memory.
		FileBuilder loaded = new FileBuilder(PATH);
		assertEquals("lobby", loaded.getString("Name"));
		assertEquals(12, loaded.getInt("Players"));
		assertEquals(12, loaded.getInteger("Players"));
		assertTrue(loaded.getBoolean("Open"));
		assertEquals(1234567890123L, loaded.getLong("Seed"));
		assertEquals(2.5, loaded.getDouble("Border.Size"));
		assertEquals(7, loaded.getInt("Border.Center.X"));
		assertEquals(List.of("a", "b"), loaded.getStringList("Admins"));
		assertTrue(loaded.contains("Border.Center.X"));
		assertFalse(loaded.contains("Border.Center.Y"));
		// Dotted keys make nested sections, so Border appears once among the top-level keys, and
		// the deep listing adds Border.Center on the way to Border.Center.X.
		assertEquals(Set.of("Name", "Players", "Open", "Seed", "Border", "Admins"), loaded.getKeys(false));
		assertTrue(loaded.getKeys(true).containsAll(Set.of("Border.Size", "Border.Center", "Border.Center.X")));
		assertEquals(Set.of("Size", "Center"), loaded.getConfigurationSection("Border").getKeys(false));
	}

	@Test
	void materialFallsBackToGrass() throws Exception {
		FileBuilder file = new FileBuilder(PATH).setValue("Icon", Material.SKULL_ITEM).setValue("Text", "SKULL_ITEM");
		assertEquals(Material.SKULL_ITEM, file.getMaterial("Icon"));
		// Only a stored Material comes back; the string SKULL_ITEM and a missing key both give
		// GRASS.
		assertEquals(Material.GRASS, file.getMaterial("Text"));
		assertEquals(Material.GRASS, file.getMaterial("Missing"));
	}
}
