// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hotbar), armour kept apart as boots, leggings, chestplate, helmet. */
public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public CraftPlayerInventory(HumanEntity owner) { super(owner, 36, "container.inventory"); }

	@Override
	public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }

	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setArmorContents(ItemStack[] a) {
		for (int i = 0; i < 4; i++) armor[i] = copy(i < a.length ? a[i] : null);
	}

	public ItemStack getBoots() { return armor[0]; }
	public ItemStack getLeggings() { return armor[1]; }
	public ItemStack getChestplate() { return armor[2]; }
	public ItemStack getHelmet() { return armor[3]; }
	public void setBoots(ItemStack s) { armor[0] = copy(s); }
	public void setLeggings(ItemStack s) { armor[1] = copy(s); }
	public void setChestplate(ItemStack s) { armor[2] = copy(s); }
	public void setHelmet(ItemStack s) { armor[3] = copy(s); }
	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }

	/** An empty hand reads as AIR x 0, as on the host. */
	public ItemStack getItemInHand() { return items[held] != null ? items[held] : new ItemStack(Material.AIR, 0); }

	public void setItemInHand(ItemStack s) { setItem(held, s); }
}
