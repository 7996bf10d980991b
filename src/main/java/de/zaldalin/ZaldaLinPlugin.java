/*
 * Enables the plugin by storing a static instance, registering the "universe" command handler with
 * the shared prefix and base path, and making sure MySQL.yml exists with default connection
 * settings. If the config enables it, a MySQL connection is built on an async task. An update
 * check then runs; when the reported version differs, a new jar is downloaded and the running jar
 * is marked for deletion at disable.
 */
package de.zaldalin;

import de.zaldalin.commands.ZaldaLinCommand;
import de.zaldalin.utils.api.MySQL;
import de.zaldalin.utils.api.UpdateChecker;
import de.zaldalin.utils.builder.FileBuilder;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ZaldaLinPlugin extends JavaPlugin {

    /**
     * Section-sign sequences are Minecraft color and format codes, so the prefix renders yellow
     * and bold with a gray separator.
     */
    private String prefix = "§e§lUniverse-Core §8» ";

    /**
     * A relative path, so files resolve against the server's working directory.
     */
    private String path = "plugins/Universe-Core/";

    /**
     * Set in onEnable; getInstance returns null before that.
     */
    private static ZaldaLinPlugin instance;

    /**
     * Written from the update-check callback and read in onDisable.
     */
    private boolean shouldDelete = false;

    @Override
    public void onEnable() {
        instance = this;
        // The command must be declared in plugin.yml; otherwise getCommand returns null and this
        // line throws.
        getCommand("universe").setExecutor(new ZaldaLinCommand(this, prefix, path));
        FileBuilder file = new FileBuilder(path + "MySQL.yml");
        // Defaults are written only on first run, so edited values survive restarts.
        if (!file.exists()) {
            file.setValue("Enabled", false)
                    .setValue("Host", "localhost")
                    .setValue("Port", 3306)
                    .setValue("User", "root")
                    .setValue("Password", "pass")
                    .setValue("Database", "base")
                    .setValue("AutoReconnect", true);
        }
        try {
            file.save();
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, prefix + "§cAn internal error has occurred. " + e.getStackTrace());
        }
        if (file.getBoolean("Enabled")) {
            // The lambda reads the config values inside the async task, off the main server
            // thread.
            Bukkit.getScheduler().runTaskAsynchronously(this, () -> new MySQL(
                    file.getString("Host"), file.getString("Database"), file.getString("User"), file.getString("Password"),
                    file.getInteger("Port"), file.getBoolean("AutoReconnect")));
        }
        UpdateChecker updateChecker = new UpdateChecker(this, 80771);
        updateChecker.getVersion(version -> {
            // Any difference, not only a newer number, counts as an update.
            if (!version.equals(this.getDescription().getVersion())){
                Bukkit.getConsoleSender().sendMessage("§fFound update: §e"+version);
                shouldDelete = true;
                updateChecker.downloadLatestVersion(new File("plugins/universe-core-"+version+".jar"));
            }
        });
    }

    @Override
    public void onDisable() {
        if (shouldDelete) {
            // Deletes the currently loaded jar when the JVM exits.
            this.getFile().deleteOnExit();
        }
    }

    public static ZaldaLinPlugin getInstance() {
        return instance;
    }
}
