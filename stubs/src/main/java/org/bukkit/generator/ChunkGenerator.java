/* Stand-in for the Bukkit API's ChunkGenerator: the blocks of each chunk of a world. */
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {

	public abstract byte[] generate(World world, Random random, int x, int z);
}
