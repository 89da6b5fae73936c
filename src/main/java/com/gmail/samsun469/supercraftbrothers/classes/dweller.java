/*
 * Equips the Dweller kit: a bone carrying sharpness and knockback, each at level 2, in slot 0, and
 * a leather chestplate and leather boots. addUnsafeEnchantment is what lets a bone, which is no
 * weapon, hold these.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Dweller character's kit. */
public class dweller {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.BONE);
		item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
		inv.setItem(0, item);
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}
}
