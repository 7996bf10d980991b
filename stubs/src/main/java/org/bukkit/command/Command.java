/* Stand-in for the Bukkit API's Command: what the executor is handed. */
package org.bukkit.command;

public class Command {
}
