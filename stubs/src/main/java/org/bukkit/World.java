/*
 * Stand-in for the game server's world: it keeps the name, type, seed and generator it was created
 * with; the other settings are the game's defaults, since nothing here simulates a world.
 */
package org.bukkit;

import java.util.UUID;

import org.bukkit.generator.ChunkGenerator;

/**
 * Unlike a world on a running server, this one has fixed values for spawn, time, weather,
 * difficulty and spawn limits, which never change and have no setters.
 */
public class World {

	public enum Environment {
		NORMAL, NETHER, THE_END
	}

	private final String name;
	private final WorldType type;
	private final long seed;
	private final ChunkGenerator generator;
	private final UUID uid = UUID.randomUUID();
	private final WorldBorder worldBorder = new WorldBorder(this);

	public World(String name, WorldType type, long seed, ChunkGenerator generator) {
		this.name = name;
		this.type = type;
		this.seed = seed;
		this.generator = generator;
	}

	public String getName() {
		return name;
	}

	public WorldType getWorldType() {
		return type;
	}

	public long getSeed() {
		return seed;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	public UUID getUID() {
		return uid;
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public boolean getAllowAnimals() {
		return true;
	}

	public boolean getAllowMonsters() {
		return true;
	}

	public int getAmbientSpawnLimit() {
		return 15;
	}

	public int getAnimalSpawnLimit() {
		return 15;
	}

	public Difficulty getDifficulty() {
		return Difficulty.NORMAL;
	}

	public Environment getEnvironment() {
		return Environment.NORMAL;
	}

	public long getFullTime() {
		return 0;
	}

	public boolean getKeepSpawnInMemory() {
		return true;
	}

	public int getMaxHeight() {
		return 256;
	}

	public int getMonsterSpawnLimit() {
		return 70;
	}

	public boolean getPVP() {
		return true;
	}

	public int getSeaLevel() {
		return 63;
	}

	public int getThunderDuration() {
		return 0;
	}

	public long getTicksPerAnimalSpawns() {
		return 400;
	}

	public long getTicksPerMonsterSpawns() {
		return 1;
	}

	public long getTime() {
		return 0;
	}

	public int getWaterAnimalSpawnLimit() {
		return 5;
	}

	public int getWeatherDuration() {
		return 0;
	}
}
