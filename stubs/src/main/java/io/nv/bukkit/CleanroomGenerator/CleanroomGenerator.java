/* Stand-in for the CleanroomGenerator world-generator plugin: its default generator makes empty chunks. */
package io.nv.bukkit.CleanroomGenerator;

import org.bukkit.standin.EmptyWorldPlugin;

public class CleanroomGenerator extends EmptyWorldPlugin {
}
