/* Stand-in for the Bukkit API's Color: the plugin only reads it back from a configuration. */
package org.bukkit;

public final class Color {
}
