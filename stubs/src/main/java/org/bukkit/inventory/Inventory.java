package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's Inventory: numbered slots that hold what was set in them.
 */
public class Inventory {
	
	final String title;
	private final ItemStack[] items;
	
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	
	public int getSize() {
		return items.length;
	}
	
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	
}
