/* Stand-in for the Bukkit API's WorldType, with the game's name of each type. */
package org.bukkit;

public enum WorldType {
	NORMAL("DEFAULT"), FLAT("FLAT"), VERSION_1_1("DEFAULT_1_1"), LARGE_BIOMES("LARGEBIOMES"), AMPLIFIED("AMPLIFIED"), CUSTOMIZED("CUSTOMIZED");

	private final String name;

	WorldType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
