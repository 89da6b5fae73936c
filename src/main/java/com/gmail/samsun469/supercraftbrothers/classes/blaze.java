/*
 * Equips the Blaze kit: a rod with fire aspect in slot 0, a bow with flame and infinity in slot 1,
 * one arrow, and a gold chestplate and boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Blaze character's kit. */
public class blaze {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.BLAZE_ROD);
		item.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
		inv.setItem(0, item);
		item = new ItemStack(Material.BOW);
		item.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
		item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		inv.setItem(1, item);
		// One arrow is enough, since an infinity bow does not use it up.
		inv.addItem(new ItemStack(Material.ARROW));
		inv.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.GOLD_BOOTS));
	}
}
