/* Stand-in for the VoidWorld world-generator plugin: its default generator makes empty chunks. */
package com.chaseoes.voidworld;

import org.bukkit.standin.EmptyWorldPlugin;

public class VoidWorld extends EmptyWorldPlugin {
}
