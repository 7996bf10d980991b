/* Stand-in for the Bukkit API's HumanEntity: what views an inventory and clicks in it. */
package org.bukkit.entity;

public interface HumanEntity {
}
