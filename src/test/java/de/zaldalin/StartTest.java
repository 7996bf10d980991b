/*
 * Starts the plugin from its plugin.yml and checks three things: a new plugin instance comes up
 * named Universe-Core, the /universe and /uv labels both print the create help line, and the MySQL
 * settings file is written with its default values.
 */
package de.zaldalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startsFromPluginYmlAnswersBothNamesAndWritesTheDefaultMySQLFile() throws Exception {
		Path mysql = Path.of("plugins/Universe-Core/MySQL.yml");
		// The file is removed first so the defaults read below must come from this start.
		Files.deleteIfExists(mysql);
		ZaldaLinPlugin before = ZaldaLinPlugin.getInstance();

		TestServer.start();

		assertNotSame(before, ZaldaLinPlugin.getInstance());
		assertEquals("Universe-Core", ZaldaLinPlugin.getInstance().getDescription().getName());
		assertTrue(TestServer.type("/universe").contains("/uv create <World> | Create a new World"));
		assertTrue(TestServer.type("/uv").contains("/uv create <World> | Create a new World"));
		assertEquals("Enabled: false\nHost: localhost\nPort: 3306\nUser: root\nPassword: pass\nDatabase: base\nAutoReconnect: true\n",
				Files.readString(mysql));
	}
}
