/*
 * Checks the MySQL helper against a live database. Each test writes MySQL.yml, restarts the plugin
 * while collecting what the Universe-Core logger publishes, then uses the static MySQL connection.
 * The tests cover connecting, update, query, closing, reconnecting after the server kills the
 * session, and a failed login.
 */
package de.zaldalin.utils.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaldalin.TestServer;
import de.zaldalin.utils.builder.FileBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** Needs the MariaDB that .ci/run sets up: database, user and password "universe" on localhost. */
class MySQLTest {

	/**
	 * This is the logger the connection messages are asserted from, so a handler added here sees
	 * them.
	 */
	private static final Logger log = Logger.getLogger("Universe-Core");

	private static List<String> start(String password, boolean autoReconnect) throws Exception {
		new FileBuilder("plugins/Universe-Core/MySQL.yml").setValue("Enabled", true).setValue("Host", "localhost")
				.setValue("Port", 3306).setValue("User", "universe").setValue("Password", password)
				.setValue("Database", "universe").setValue("AutoReconnect", autoReconnect).save();
		// A copy-on-write list accepts adds from whichever thread publishes a record.
		List<String> logged = new CopyOnWriteArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		log.addHandler(handler);
		try {
			TestServer.start();
		} finally {
			// The handler is removed in finally, so records from later work or from a failed start
			// stop reaching this list.
			log.removeHandler(handler);
		}
		return logged;
	}

	@AfterAll
	static void dropTheSettings() throws Exception {
		Files.deleteIfExists(Path.of("plugins/Universe-Core/MySQL.yml"));
	}

	@Test
	void connectsAtStartThenUpdatesQueriesAndCloses() throws Exception {
		assertTrue(start("universe", true).contains("The Connection with MySQL was connected!"));
		assertTrue(MySQL.isConnected());
		MySQL.update("DROP TABLE IF EXISTS universe_test");
		MySQL.update("CREATE TABLE universe_test (id INT AUTO_INCREMENT PRIMARY KEY)");
		// The table was dropped and made fresh, so this first row gets id 1.
		MySQL.update("INSERT INTO universe_test () VALUES ()");
		ResultSet rows = MySQL.query("SELECT id FROM universe_test");
		assertTrue(rows.next());
		assertEquals(1, rows.getInt("id"));
		assertFalse(rows.next());
		Statement statement = rows.getStatement();
		rows.close();
		// Closing the result set must also close the statement the helper made for it.
		assertTrue(statement.isClosed());
		MySQL.close();
		assertFalse(MySQL.isConnected());
	}

	@Test
	void reconnectsAfterTheServerDropsTheConnection() throws Exception {
		// AutoReconnect is off, yet the helper must still recover: the session's own id is read, a
		// second connection kills that session, and the next update has to bring a working
		// connection back.
		start("universe", false);
		ResultSet id = MySQL.query("SELECT CONNECTION_ID()");
		assertTrue(id.next());
		try (Connection other = DriverManager.getConnection("jdbc:mysql://localhost:3306/universe", "universe", "universe");
				PreparedStatement kill = other.prepareStatement("KILL ?")) {
			kill.setLong(1, id.getLong(1));
			kill.execute();
		}
		// DO 1 has no effect; it only sends a statement through update.
		MySQL.update("DO 1");
		assertTrue(MySQL.isConnected());
		assertTrue(MySQL.query("SELECT 1").next());
		MySQL.close();
	}

	@Test
	void wrongPasswordLeavesItUnconnectedAndLogsTheFailure() throws Exception {
		List<String> logged = start("wrong", true);
		assertFalse(MySQL.isConnected());
		assertTrue(logged.contains("The Connection with MySQL failed!"), logged.toString());
		assertTrue(logged.stream().anyMatch(line -> line.startsWith("Error: ")), logged.toString());
		// query gives null while there is no connection.
		assertNull(MySQL.query("SELECT 1"));
	}
}
