/* Stand-in for the Bukkit API's Difficulty. */
package org.bukkit;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
