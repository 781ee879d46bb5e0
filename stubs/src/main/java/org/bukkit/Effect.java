package org.bukkit;

/**
 * Stand-in for Bukkit's Effect, with only the constants WaffPiano uses: an effect shown to a player.
 */
public enum Effect {
	MOBSPAWNER_FLAMES
}
