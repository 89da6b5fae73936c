/*
 * Equips the WitherSkeleton kit: a stone sword in slot 0, an infinity bow in slot 2, one arrow,
 * and a leather chestplate and boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The WitherSkeleton character's kit. */
public class witherskeleton {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.STONE_SWORD));
		ItemStack item = new ItemStack(Material.BOW);
		item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		inv.setItem(2, item);
		// With slots 0 and 2 already taken, the arrow goes into slot 1 if that slot is empty, and
		// the bow stays in slot 2.
		inv.addItem(new ItemStack(Material.ARROW));
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}
}
