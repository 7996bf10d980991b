/* Stand-in for the Bukkit API's PluginCommand: a plugin.yml command and its executor. */
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the command for the stand-in server. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

	/** Completes the command for the stand-in server: an executor that is also a TabCompleter answers. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		if (executor instanceof TabCompleter) {
			return ((TabCompleter) executor).onTabComplete(sender, this, alias, args);
		}
		return Collections.emptyList();
	}
}
