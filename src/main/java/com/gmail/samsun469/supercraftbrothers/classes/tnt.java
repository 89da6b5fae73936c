/*
 * Equips the Tnt kit: five TNT in slot 0, the same count as the Creeper kit, plus a leather helmet
 * and a leather chestplate.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Tnt character's kit. */
public class tnt {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.TNT, 5));
		inv.setHelmet(new ItemStack(Material.LEATHER_HELMET));
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
	}
}
