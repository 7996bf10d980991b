/*
 * Looks up the newest published version of a plugin resource, and downloads its newest build, both
 * over HTTP on a Bukkit async task so the server's main thread never waits on the network. Both
 * URLs take the numeric resource id. getVersion reads the response and passes it to the caller's
 * consumer back on the main thread. downloadLatestVersion streams the response into the given
 * file. Any I/O failure is only logged, and the consumer is then not called.
 */
package de.zaldalin.utils.api;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class UpdateChecker {
	
	/**
	 * The %d placeholder is filled with resourceId through String.format, so id 1234 gives the
	 * address ending in resource=1234.
	 */
	private static final String RESOURCE_URL = "https://api.spigotmc.org/legacy/update.php?resource=%d";
	private static final String DOWNLOAD_URL = "https://api.spiget.org/v2/resources/%d/download";
	
	private Plugin plugin;
	private int resourceId;
	
	public UpdateChecker(Plugin plugin, int resourceId) {
		
		this.plugin = plugin;
		this.resourceId = resourceId;
		
	}
	
	/**
	 * Gets the latest version of the plugin.
	 * 
	 * @param consumer
	 */
	public void getVersion(Consumer<String> consumer) {
		
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			
			try (InputStream inputStream = new URL(String.format(RESOURCE_URL, resourceId)).openStream(); BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
				
				// Only the first line counts as the version; on an empty response readLine returns
				// null, and null is what the consumer receives.
				String version = bufferedReader.readLine();
				
				// Runs the consumer as a main-thread task, because Bukkit calls made from the
				// consumer generally must not run on the async thread.
				Bukkit.getScheduler().runTask(plugin, () -> consumer.accept(version));
				
			} catch (IOException exception) {
				
				plugin.getLogger().severe("Error while searching for updates: " + exception.getMessage());
				
			}
			
		});
		
	}
	
	/**
	 * Downloads the latest version of the plugin.
	 * 
	 * @param file
	 */
	public void downloadLatestVersion(File file) {
		
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			
			try (InputStream in = new URL(String.format(DOWNLOAD_URL, resourceId)).openStream()) {
				
				// REPLACE_EXISTING overwrites a file already at that path; without it, Files.copy
				// would throw FileAlreadyExistsException.
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				
			} catch (IOException e) {
				
				plugin.getLogger().severe("Error while downloading latest update: " + e.getMessage());
				
			}
			
		});
		
	}

}
