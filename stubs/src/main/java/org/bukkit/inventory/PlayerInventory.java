// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
	ItemStack[] getArmorContents();
	void setArmorContents(ItemStack[] items);
	ItemStack getHelmet();
	ItemStack getChestplate();
	ItemStack getLeggings();
	ItemStack getBoots();
	void setHelmet(ItemStack item);
	void setChestplate(ItemStack item);
	void setLeggings(ItemStack item);
	void setBoots(ItemStack item);
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
	int getHeldItemSlot();
	void setHeldItemSlot(int slot);
	@Override
	HumanEntity getHolder();
}
