/* Stand-in for the Bukkit API's InventoryType, with each type's size and title. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27, "Chest"), ANVIL(3, "Repairing");

	private final int defaultSize;
	private final String defaultTitle;

	InventoryType(int defaultSize, String defaultTitle) {
		this.defaultSize = defaultSize;
		this.defaultTitle = defaultTitle;
	}

	public int getDefaultSize() {
		return defaultSize;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}
}
