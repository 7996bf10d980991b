/*
 * Collects world settings on one Bukkit WorldCreator, created from the world name in the
 * constructor, through setters that each return this so calls can be chained. The generator
 * setters, including voidGenerator, must run before either create method, because only the
 * settings present at that point reach the server. voidGenerator picks a ChunkGenerator from one
 * of four void-world plugins or from the inline generator declared in the class. The name is also
 * kept in its own field because the plugin generators are requested per world name.
 */
package de.zaldalin.utils.builder;

import com.barancode.mc.emptyworldgenerator.MainClass;
import com.chaseoes.voidworld.VoidWorld;

import de.xtkq.voidgenerator.VoidGenerator;

import io.nv.bukkit.CleanroomGenerator.CleanroomGenerator;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;

public class WorldCreater {

    public enum VoidCatogory {
        VoidGenerator, EmptyWorldGenerator, CleanroomGenerator, VoidWorld, Custom;
    }

    /**
     * Holds every setting; all builder methods write into this one instance, so one WorldCreater
     * describes one world name.
     */
    private WorldCreator creater;
    private String worldName;

    public WorldCreater(String worldName) {
        this.worldName = worldName;
        creater = WorldCreator.name(worldName);
    }

    public WorldCreater seed() {
        creater.seed();
        return this;
    }

    public WorldCreater seed(long seed) {
        creater.seed(seed);
        return this;
    }

    public WorldCreater type() {
        creater.type();
        return this;
    }

    /**
     * Only AMPLIFIED, CUSTOMIZED, FLAT, LARGE_BIOMES and VERSION_1_1 are forwarded; any other
     * non-null type leaves the current type as it was. Null calls the no-argument type(), which
     * reads the type without changing it.
     */
    public WorldCreater type(WorldType worldType) {
        if (worldType != null) {
            if (worldType == WorldType.AMPLIFIED)
                creater.type(WorldType.AMPLIFIED);
            if (worldType == WorldType.CUSTOMIZED)
                creater.type(WorldType.CUSTOMIZED);
            if (worldType == WorldType.FLAT)
                creater.type(WorldType.FLAT);
            if (worldType == WorldType.LARGE_BIOMES)
                creater.type(WorldType.LARGE_BIOMES);
            if (worldType == WorldType.VERSION_1_1)
                creater.type(WorldType.VERSION_1_1);
        } else {
            creater.type();
        }
        return this;
    }


    /**
     * Takes the other creator's settings while this creator keeps its own name.
     */
    public WorldCreater copy(WorldCreator creater) {
        this.creater.copy(creater);
        return this;
    }

    public WorldCreater copy(World world) {
        creater.copy(world);
        return this;
    }

    /**
     * Both create methods hand the same settings to the server; this one goes through
     * WorldCreator.createWorld, the next through Bukkit.createWorld directly.
     */
    public World createWorldCreater() {
        return creater.createWorld();
    }

    public World createWorldBukkit() {
        return Bukkit.createWorld(creater);
    }

    public WorldCreater generator() {
        creater.generator();
        return this;
    }

    public WorldCreater generator(ChunkGenerator generator) {
        creater.generator(generator);
        return this;
    }

    // Generates chunks containing only air
    ChunkGenerator CleanWorldGenerator = new ChunkGenerator() {

        // generate(World, Random, int, int) is the deprecated byte-array chunk API, hence the
        // suppression; the array covers one chunk column of 16 x 16 x 128 = 32768 block ids, and a
        // new Java array is all zeros, which is block id 0.
        @SuppressWarnings("deprecation")
        @Override
        public byte[] generate(World world, Random random, int x, int z) {
            return new byte[32768];
        }

    };

    /**
     * The enum values exclude each other, so at most one branch sets a generator. Each plugin
     * branch needs that plugin loaded at runtime and passes it this world name plus a fixed id
     * string. Null is handled like Custom and gets the inline generator.
     */
    public WorldCreater voidGenerator(VoidCatogory voidGenerator) {
        if (voidGenerator == VoidCatogory.VoidGenerator) {
            creater.generator(VoidGenerator.getPlugin(VoidGenerator.class).getDefaultWorldGenerator(worldName, "64|stone"));
        }
        if (voidGenerator == VoidCatogory.VoidWorld) {
            creater.generator(VoidWorld.getPlugin(VoidWorld.class).getDefaultWorldGenerator(worldName, "64|stone"));
        }
        if (voidGenerator == VoidCatogory.CleanroomGenerator) {
            creater.generator(CleanroomGenerator.getPlugin(CleanroomGenerator.class).getDefaultWorldGenerator(worldName, "64|stone"));
        }
        if (voidGenerator == VoidCatogory.EmptyWorldGenerator) {
            creater.generator(MainClass.getPlugin(MainClass.class).getDefaultWorldGenerator(worldName, "bedrock"));
        }

        if (voidGenerator == VoidCatogory.Custom || voidGenerator == null) {
            creater.generator(CleanWorldGenerator);
        }
        return this;
    }

    /**
     * The named world must already be loaded, because Bukkit.getWorld returns null otherwise and
     * the call throws; the world argument is independent of worldName.
     */
    public void teleportPlayer(Player player, String world) {
        player.teleport(Bukkit.getWorld(world).getSpawnLocation());
    }


}
