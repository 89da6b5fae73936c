// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** getItem gives the stored stack itself; setItem stores a copy, AIR as empty. */
public class CraftInventory implements Inventory {
	protected final ItemStack[] items;
	private final InventoryHolder holder;
	private final String title;

	public CraftInventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	static ItemStack copy(ItemStack s) { return s == null || s.getType() == Material.AIR ? null : s.clone(); }

	public int getSize() { return items.length; }
	public String getName() { return title; }
	public String getTitle() { return title; }
	public InventoryHolder getHolder() { return holder; }
	public ItemStack getItem(int i) { return items[i]; }
	public void setItem(int i, ItemStack s) { items[i] = copy(s); }
	public ItemStack[] getContents() { return items.clone(); }

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	public void remove(ItemStack s) {
		// A null argument throws NullPointerException here, while the host compares each stored
		// stack to it and removes nothing.
		for (int i = 0; i < items.length; i++) if (s.equals(items[i])) items[i] = null;
	}

	public int first(Material m) {
		for (int i = 0; i < items.length; i++) if (items[i] != null && items[i].getType() == m) return i;
		return -1;
	}

	public boolean contains(Material m) { return first(m) >= 0; }

	/** Fills similar stacks first, then empty slots; what does not fit is returned by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			ItemStack s = add[i];
			int n = s.getAmount(), max = s.getType().getMaxStackSize();
			for (int j = 0; j < items.length && n > 0; j++)
				if (s.isSimilar(items[j]) && items[j].getAmount() < max) {
					int k = Math.min(n, max - items[j].getAmount());
					items[j].setAmount(items[j].getAmount() + k);
					n -= k;
				}
			for (int j = 0; j < items.length && n > 0; j++)
				if (items[j] == null) {
					(items[j] = s.clone()).setAmount(Math.min(n, max));
					n -= items[j].getAmount();
				}
			if (n > 0) {
				ItemStack r = s.clone();
				r.setAmount(n);
				left.put(i, r);
			}
		}
		return left;
	}
}
