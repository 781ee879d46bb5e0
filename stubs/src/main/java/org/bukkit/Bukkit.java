package org.bukkit;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's static entry point: holds the running server and makes windows.
 */
public final class Bukkit {
	
	private static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
	
}
