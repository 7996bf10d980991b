/* Stand-in for the game server's plugin manager: it hands each event to the listeners' @EventHandler methods. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public synchronized void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Fires an event, as the game server does: an error in one handler is printed and the others still run. */
	public void callEvent(Object event) {
		ArrayList<Listener> registered;
		synchronized (this) {
			registered = new ArrayList<>(listeners.keySet());
		}
		for (Listener listener : registered) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException exception) {
						exception.printStackTrace();
					}
				}
			}
		}
	}

	/** Drops one listener, for HandlerList.unregisterAll. */
	public synchronized void unregister(Listener listener) {
		listeners.remove(listener);
	}

	/** Drops the listeners of a plugin that is disabled. */
	public synchronized void unregisterAll(Plugin plugin) {
		listeners.values().removeIf(plugin::equals);
	}
}
