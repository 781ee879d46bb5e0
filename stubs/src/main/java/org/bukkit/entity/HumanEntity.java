package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's HumanEntity: an entity with its own 36 slots (empty here) and the window
 * it sees, which is the view of its own inventory while no other window is open.
 */
public class HumanEntity extends Entity {
	
	private final Inventory inventory = new Inventory(36, "Inventory");
	private InventoryView view = new InventoryView(this, null, inventory);
	
	public HumanEntity(String name, Location location) {
		super(name, location);
	}
	
	public InventoryView getOpenInventory() {
		return view;
	}
	
	public InventoryView openInventory(Inventory window) {
		view = new InventoryView(this, window, inventory);
		StringBuilder items = new StringBuilder();
		for (int slot = 0; slot < window.getSize(); slot++) {
			if (window.getItem(slot) != null) items.append(' ').append(slot).append('=').append(window.getItem(slot));
		}
		show("window " + view.getTitle() + " of " + window.getSize() + " slots:" + items);
		return view;
	}
	
	public void closeInventory() {
		view = new InventoryView(this, null, inventory);
		show("window closed");
	}
	
}
