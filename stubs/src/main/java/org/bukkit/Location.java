package org.bukkit;

/**
 * Stand-in for Bukkit's Location: a spot in the one world of the stand-in server.
 */
public class Location {
	
	private final double x, y, z;
	
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
	
}
