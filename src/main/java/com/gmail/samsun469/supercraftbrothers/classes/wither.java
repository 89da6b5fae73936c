/*
 * Equips the Wither kit: an infinity bow in slot 0, then a splash weakness potion, an arrow and a
 * splash harming potion of level 2 added in that order, and an iron chestplate and boots.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

/** The Wither character's kit. */
public class wither {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		ItemStack item = new ItemStack(Material.BOW);
		item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
		inv.setItem(0, item);
		item = new ItemStack(Material.POTION);
		// Potion.apply writes the splash weakness settings onto the plain potion stack; in an
		// otherwise empty inventory it lands in slot 1, ahead of the arrow.
		new Potion(PotionType.WEAKNESS, 1).splash().apply(item);
		inv.addItem(item, new ItemStack(Material.ARROW));
		item = new ItemStack(Material.POTION);
		new Potion(PotionType.INSTANT_DAMAGE, 2).splash().apply(item);
		inv.addItem(item);
		inv.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.IRON_BOOTS));
	}
}
