/*
 * Stand-in for the game server's head meta: like the server's, it keeps the head's game profile,
 * which carries the texture, in a field named profile that the API itself does not expose.
 */
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {

	@SuppressWarnings("unused")
	private GameProfile profile;
}
