/* Stand-in for the Bukkit API's StringUtil: the tab-completion helper the plugin calls. */
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {

	private StringUtil() {
	}

	/** Adds to the collection each original that starts with the token, whatever the case. */
	public static <T extends Collection<? super String>> T copyPartialMatches(String token, Iterable<String> originals, T collection) {
		for (String original : originals) {
			if (original.regionMatches(true, 0, token, 0, token.length())) {
				collection.add(original);
			}
		}
		return collection;
	}
}
