/* Stand-in for the VoidGenerator world-generator plugin: its default generator makes empty chunks. */
package de.xtkq.voidgenerator;

import org.bukkit.standin.EmptyWorldPlugin;

public class VoidGenerator extends EmptyWorldPlugin {
}
