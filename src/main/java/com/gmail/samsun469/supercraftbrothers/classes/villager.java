/*
 * Equips the Villager kit: five baked potatoes in slot 0, and a leather chestplate and leather
 * leggings; the helmet and boots slots are not set.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Villager character's kit. */
public class villager {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.BAKED_POTATO, 5));
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
	}
}
