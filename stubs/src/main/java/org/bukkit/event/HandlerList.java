/* Stand-in for the Bukkit API's HandlerList: drops a listener from every event it handles. */
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().unregister(listener);
	}
}
