/*
 * Equips the Ocelot kit: three yellow flowers in slot 0, replacing whatever was there, and a
 * leather chestplate and leather boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Ocelot character's kit. */
public class ocelot {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.YELLOW_FLOWER, 3));
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}
}
