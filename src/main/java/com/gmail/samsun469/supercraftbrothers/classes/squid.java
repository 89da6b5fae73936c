/*
 * Equips the Squid kit: an ink sack with the default data value in slot 0, given sharpness 2
 * through addUnsafeEnchantment since it is no weapon, and a leather chestplate and leggings.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Squid character's kit. */
public class squid {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.INK_SACK);
		item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		inv.setItem(0, item);
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
	}
}
