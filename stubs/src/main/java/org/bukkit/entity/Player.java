package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Sound;

/**
 * Stand-in for Bukkit's Player: an online player with the permissions it joined with.
 */
public class Player extends HumanEntity {
	
	private final List<String> permissions;
	
	public Player(String name, Location location, String... permissions) {
		super(name, location);
		this.permissions = Arrays.asList(permissions);
	}
	
	public Player getPlayer() {
		return this;
	}
	
	/**
	 * Only join permissions count here; Bukkit also grants by op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	public void playNote(Location location, Instrument instrument, Note note) {
		show("note " + instrument + " " + note.getId() + " at " + location);
	}
	
	public void playEffect(Location location, Effect effect, int data) {
		show("effect " + effect + " " + data + " at " + location);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound " + sound + " at " + location);
	}
	
}
