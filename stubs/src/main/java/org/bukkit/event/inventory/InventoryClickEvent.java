// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() { return handlers; }
	private boolean cancel;

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean c) { cancel = c; }
	private final HumanEntity who;
	private final Inventory top;
	private final int raw, slot;
	private final ItemStack current;

	public InventoryClickEvent(HumanEntity who, Inventory top, int raw, int slot, ItemStack current) {
		this.who = who;
		this.top = top;
		this.raw = raw;
		this.slot = slot;
		this.current = current;
	}

	public HumanEntity getWhoClicked() { return who; }
	public Inventory getInventory() { return top; }
	public int getRawSlot() { return raw; }
	public int getSlot() { return slot; }
	/**
	 * Fixed at construction; Bukkit mostly reads it live from the view and has setCurrentItem.
	 */
	public ItemStack getCurrentItem() { return current; }
}
