package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent: a click on a raw slot of a view, -999 outside it.
 */
public class InventoryClickEvent {
	
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;
	
	/**
	 * Unlike Bukkit's, this constructor drops slot type, click type and action.
	 */
	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}
	
	public InventoryView getView() {
		return view;
	}
	
	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}
	
	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
}
