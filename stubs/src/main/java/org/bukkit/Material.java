package org.bukkit;

/**
 * Stand-in for Bukkit's Material, with only the constants WaffPiano uses: an item type.
 */
public enum Material {
	AIR, BLACK_STAINED_GLASS_PANE, COAL_BLOCK
}
