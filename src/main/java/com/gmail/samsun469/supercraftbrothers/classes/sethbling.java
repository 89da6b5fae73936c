/*
 * Equips the SethBling kit: five diodes in slot 0, five comparators and ten redstone, and an iron
 * chestplate and iron boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The SethBling character's kit. */
public class sethbling {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.DIODE, 5));
		// addItem fills the first slots that can take each stack; in an otherwise empty inventory
		// these land in slots 1 and 2.
		inv.addItem(new ItemStack(Material.REDSTONE_COMPARATOR, 5), new ItemStack(Material.REDSTONE, 10));
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
	}
}
