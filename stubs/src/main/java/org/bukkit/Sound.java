package org.bukkit;

/**
 * Stand-in for Bukkit's Sound, with only the constants WaffPiano uses: a sound.
 */
public enum Sound {
	ENTITY_PLAYER_LEVELUP
}
