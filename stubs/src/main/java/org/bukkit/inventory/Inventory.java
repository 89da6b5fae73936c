// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public interface Inventory {
	int getSize();
	String getName();
	String getTitle();
	InventoryHolder getHolder();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	void remove(ItemStack item);
	void clear();
	ItemStack[] getContents();
	boolean contains(Material material);
	int first(Material material);
}
