/*
 * What the four world-generator plugin stand-ins share: each plugin instance has one default
 * generator, which makes empty chunks (a zero byte is air).
 */
package org.bukkit.standin;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class EmptyWorldPlugin extends JavaPlugin {

	private final ChunkGenerator generator = new ChunkGenerator() {
		@Override
		public byte[] generate(World world, Random random, int x, int z) {
			return new byte[32768];
		}
	};

	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return generator;
	}
}
