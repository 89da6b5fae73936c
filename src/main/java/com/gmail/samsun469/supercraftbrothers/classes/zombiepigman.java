/*
 * Equips the ZombiePigman kit: two monster eggs with data value 57 in slot 0, and a gold
 * chestplate and gold leggings; no boots are set.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The ZombiePigman character's kit. */
public class zombiepigman {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.MONSTER_EGG, 2, (short) 57));
		inv.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
	}
}
