// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
	String getName();
	PlayerInventory getInventory();
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	/**
	 * This returns nothing here, while the host's returns the opened InventoryView.
	 */
	void openInventory(Inventory inventory);
	void closeInventory();
}
