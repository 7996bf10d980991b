/* Stand-in for the game's authlib PropertyMap: a profile's properties by name. */
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Property> {

	private static final long serialVersionUID = 1L;
}
