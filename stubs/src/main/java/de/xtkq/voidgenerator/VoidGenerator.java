/* Stand-in for the VoidGenerator world-generator plugin: its default generator makes empty chunks. */
package de.xtkq.voidgenerator;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class VoidGenerator extends JavaPlugin {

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
