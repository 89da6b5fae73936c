/*
 * Equips the Zombie kit: an iron shovel carrying sharpness 3 in slot 0, a leather chestplate and
 * iron boots; addUnsafeEnchantment is needed because a shovel does not normally take sharpness.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Zombie character's kit. */
public class zombie {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.IRON_SPADE);
		item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		inv.setItem(0, item);
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
	}
}
