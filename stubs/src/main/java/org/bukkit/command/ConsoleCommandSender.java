/* Stand-in for the game server's console: what it is sent is printed. */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[Console] " + message);
	}
}
