/*
 * Equips the Skeleton kit: a bow with punch 2 and infinity in slot 0, one arrow, an iron
 * chestplate and leather boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Skeleton character's kit. */
public class skeleton {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.BOW);
		item.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		inv.setItem(0, item);
		// A single arrow is enough because infinity keeps it from being used up; addItem puts it
		// in the first free slot.
		inv.addItem(new ItemStack(Material.ARROW));
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}
}
