/* Stand-in for the game server's world border, at the game's default settings. */
package org.bukkit;

public class WorldBorder {

	private final World world;

	public WorldBorder(World world) {
		this.world = world;
	}

	public Location getCenter() {
		return new Location(world, 0, 0, 0);
	}

	public double getDamageAmount() {
		return 0.2;
	}

	public double getDamageBuffer() {
		return 5;
	}

	public double getSize() {
		return 6.0E7;
	}

	public int getWarningDistance() {
		return 5;
	}

	public int getWarningTime() {
		return 15;
	}
}
