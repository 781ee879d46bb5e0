package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Entity: something at a spot in the world. The only entities are players.
 */
public class Entity extends CommandSender {
	
	private final Location location;
	
	public Entity(String name, Location location) {
		super(name);
		this.location = location;
	}
	
	public Location getLocation() {
		return location;
	}
	
	/** The other online players whose distance on each axis is within the box. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Player other : Bukkit.getServer().getOnlinePlayers()) {
			Location at = other.getLocation();
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) nearby.add(other);
		}
		return nearby;
	}
	
}
