package org.bukkit;

/**
 * Stand-in for Bukkit's Instrument, with only the constants WaffPiano uses: a note block instrument.
 */
public enum Instrument {
	PIANO
}
