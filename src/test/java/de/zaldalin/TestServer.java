package de.zaldalin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.standin.StandInServer;

/**
 * Starts the plugin on the stand-in server, loaded by the server's own code from the plugin.yml in
 * target/classes (the tests run in target/test-run), and types lines as the online player.
 */
public final class TestServer {

	public interface Action {
		void run() throws Exception;
	}

	private TestServer() {
	}

	/** Stops what an earlier start enabled, then starts again; gives what was printed. */
	public static String start() throws Exception {
		return capture(() -> {
			StandInServer.stop();
			StandInServer.start(new File("../classes"));
		});
	}

	/** Types the line as the player; gives what the player and the console were sent meanwhile. */
	public static String type(String line) throws Exception {
		return capture(() -> StandInServer.handle(line));
	}

	public static String capture(Action action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		out.print(printed.toString(StandardCharsets.UTF_8));
		return printed.toString(StandardCharsets.UTF_8);
	}
}
