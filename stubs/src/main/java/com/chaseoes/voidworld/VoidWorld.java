/* Stand-in for the VoidWorld world-generator plugin: its default generator makes empty chunks. */
package com.chaseoes.voidworld;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class VoidWorld extends JavaPlugin {

	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return new ChunkGenerator() {
			@Override
			public byte[] generate(World world, Random random, int x, int z) {
				return new byte[32768];
			}
		};
	}
}
