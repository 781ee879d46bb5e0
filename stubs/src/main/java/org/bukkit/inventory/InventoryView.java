package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for Bukkit's InventoryView: the window a player sees above their own inventory. Its raw
 * slots count the window's first, then the player's own. With no window it is the view of their
 * own inventory alone.
 */
public class InventoryView {
	
	private final HumanEntity player;
	private final Inventory top;
	private final Inventory bottom;
	
	public InventoryView(HumanEntity player, Inventory top, Inventory bottom) {
		this.player = player;
		this.top = top;
		this.bottom = bottom;
	}
	
	public HumanEntity getPlayer() {
		return player;
	}
	
	public String getTitle() {
		return top == null ? "Crafting" : top.title;
	}
	
	public ItemStack getItem(int rawSlot) {
		if (rawSlot == -999) return null;
		int size = top == null ? 0 : top.getSize();
		return rawSlot < size ? top.getItem(rawSlot) : bottom.getItem(rawSlot - size);
	}
	
}
