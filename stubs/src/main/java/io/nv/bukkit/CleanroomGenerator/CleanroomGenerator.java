/* Stand-in for the CleanroomGenerator world-generator plugin: its default generator makes empty chunks. */
package io.nv.bukkit.CleanroomGenerator;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class CleanroomGenerator extends JavaPlugin {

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
