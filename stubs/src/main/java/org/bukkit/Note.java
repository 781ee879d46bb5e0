package org.bukkit;

/**
 * Stand-in for Bukkit's Note: an id from 0 to 24, one semitone a step.
 */
public class Note {
	
	private final int id;
	
	public Note(int id) {
		if (id < 0 || id > 24) throw new IllegalArgumentException("a note id is 0 to 24, not " + id);
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
}
