// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	ItemStack getItemStack();
	int getPickupDelay();
	void setPickupDelay(int delay);
}
