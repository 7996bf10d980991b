/* Stand-in for the EmptyWorldGenerator world-generator plugin: its default generator makes empty chunks. */
package com.barancode.mc.emptyworldgenerator;

import org.bukkit.standin.EmptyWorldPlugin;

public class MainClass extends EmptyWorldPlugin {
}
