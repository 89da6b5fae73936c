/*
 * Equips the Cactus kit: a wooden sword in slot 0, a chainmail chestplate with thorns at level 3,
 * and chainmail boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The Cactus character's kit. */
public class cactus {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.WOOD_SWORD));
		ItemStack item = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		// addUnsafeEnchantment skips the item and level checks that addEnchantment makes.
		item.addUnsafeEnchantment(Enchantment.THORNS, 3);
		inv.setChestplate(item);
		inv.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
	}
}
