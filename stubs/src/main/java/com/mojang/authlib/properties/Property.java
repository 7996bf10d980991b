/* Stand-in for the game's authlib Property: a named value, such as a head's texture. */
package com.mojang.authlib.properties;

public class Property {

	@SuppressWarnings("unused")
	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
