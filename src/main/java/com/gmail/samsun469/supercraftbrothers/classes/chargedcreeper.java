/*
 * Equips the ChargedCreeper kit, which is armour alone: a diamond chestplate and diamond boots,
 * with no inventory slot set at all.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The ChargedCreeper character's kit. */
public class chargedcreeper {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
	}
}
