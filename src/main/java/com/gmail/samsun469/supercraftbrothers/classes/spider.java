/*
 * Equips the Spider kit: an iron sword in slot 0, a leather chestplate and boots, and a speed
 * effect on the player.
 */
package com.gmail.samsun469.supercraftbrothers.classes;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** The Spider character's kit. */
public class spider {
	public void apply(SCBPlayer bro) {
		PlayerInventory inv = bro.getPlayer().getInventory();
		inv.setItem(0, new ItemStack(Material.IRON_SWORD));
		// Amplifier 1 is the second speed level, and Integer.MAX_VALUE ticks is the longest
		// duration an int can hold.
		bro.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
		inv.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		inv.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}
}
