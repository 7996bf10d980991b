/*
 * Tests the update check run at plugin start by answering its version and download requests from
 * memory. Each test fills served with bodies keyed by full address, restarts the plugin, then
 * checks the console output and the jar written to plugins.
 */
package de.zaldalin.utils.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaldalin.TestServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Answers the two update addresses from inside this JVM; any other address goes to the JDK's own https handler. */
class UpdateCheckerTest {

	private static final String VERSION_URL = "https://api.spigotmc.org/legacy/update.php?resource=80771";
	private static final String DOWNLOAD_URL = "https://api.spiget.org/v2/resources/80771/download";
	/**
	 * Holds the bodies by exact address string and is cleared after each test.
	 */
	private static final Map<String, byte[]> served = new ConcurrentHashMap<>();

	@BeforeAll
	static void serveTheUpdateAddresses() throws Exception {
		// This URL is made before the factory is installed, so it keeps the JDK's https handler,
		// and a URL built with it as context reuses that handler.
		URL jdkHttps = new URL("https://localhost/");
		// A JVM accepts only one such factory, so this setup can run once per run; returning null
		// for other protocols leaves their default handlers.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				byte[] body = served.get(url.toString());
				if (body == null) {
					return new URL(jdkHttps, url.toString()).openConnection();
				}
				// The connection's connect does nothing, and its stream gives the stored bytes
				// afresh on each call.
				return new URLConnection(url) {
					@Override
					public void connect() {
					}

					@Override
					public InputStream getInputStream() {
						return new ByteArrayInputStream(body);
					}
				};
			}
		});
	}

	@AfterEach
	void stopServing() {
		served.clear();
	}

	@Test
	void downloadsANewerVersion() throws Exception {
		byte[] jar = {'P', 'K', 3, 4, 42, 0, -1};
		Path downloaded = Path.of("plugins/universe-core-9.9.jar");
		Files.deleteIfExists(downloaded);
		served.put(VERSION_URL, "9.9\n".getBytes(StandardCharsets.UTF_8));
		served.put(DOWNLOAD_URL, jar);

		assertTrue(TestServer.start().contains("[Console] §fFound update: §e9.9"));
		// The jar is named after the served version, 9.9, and must hold exactly the served bytes.
		assertArrayEquals(jar, Files.readAllBytes(downloaded));
	}

	@Test
	void downloadsNothingWhenTheVersionIsTheSame() throws Exception {
		// The served version is read from the plugin.yml on the classpath, so it equals the
		// running plugin's version.
		Map<String, Object> pluginYml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String version = String.valueOf(pluginYml.get("version"));
		Path downloaded = Path.of("plugins/universe-core-" + version + ".jar");
		Files.deleteIfExists(downloaded);
		served.put(VERSION_URL, version.getBytes(StandardCharsets.UTF_8));
		// A download body is served as well, so a download that should not happen would leave a
		// file to detect.
		served.put(DOWNLOAD_URL, new byte[] {1});

		assertFalse(TestServer.start().contains("Found update"));
		assertFalse(Files.exists(downloaded));
	}
}
