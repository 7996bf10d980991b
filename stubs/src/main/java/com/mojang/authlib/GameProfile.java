/* Stand-in for the game's authlib GameProfile: an id, a name and its properties. */
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {

	@SuppressWarnings("unused")
	private final UUID id;
	@SuppressWarnings("unused")
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() {
		return properties;
	}
}
