/* Stand-in for the Bukkit API's WorldCreator: the settings a world is made from. */
package org.bukkit;

import java.util.Random;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {

	private final String name;
	private long seed = new Random().nextLong();
	private WorldType type = WorldType.NORMAL;
	private ChunkGenerator generator;

	/**
	 * A null name is accepted here, whereas Bukkit's WorldCreator throws IllegalArgumentException.
	 */
	public WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public String name() {
		return name;
	}

	public long seed() {
		return seed;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public WorldType type() {
		return type;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public ChunkGenerator generator() {
		return generator;
	}

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	public WorldCreator copy(WorldCreator creator) {
		seed = creator.seed();
		type = creator.type();
		generator = creator.generator();
		return this;
	}

	public WorldCreator copy(World world) {
		seed = world.getSeed();
		type = world.getWorldType();
		generator = world.getGenerator();
		return this;
	}

	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
