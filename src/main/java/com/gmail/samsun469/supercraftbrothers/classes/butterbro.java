/*
 * Equips the ButterBro kit: five red roses in slot 0, replacing whatever was there, plus a gold
 * helmet and chestplate; boots and leggings are left as they are.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The ButterBro character's kit. */
public class butterbro {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.RED_ROSE, 5));
		inv.setHelmet(new ItemStack(Material.GOLD_HELMET));
		inv.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
	}
}
