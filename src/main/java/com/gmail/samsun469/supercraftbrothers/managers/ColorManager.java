package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Character colours, read from colors.yml in the data folder, which onEnable copies on first run.
 */
public class ColorManager {
	
	private static FileConfiguration colors;
	
	public ColorManager(SuperCraftBrothers plugin) {
		colors = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "colors.yml"));
	}
	
	/**
	 * The character's name in its colour, e.g. "Blaze: GOLD" gives a gold "Blaze". A character
	 * without a colour shows in white.
	 */
	public static String getName(String character) {
		return ChatColor.valueOf(colors.getString(character, "WHITE")) + character;
	}
	
	/**
	 * Empties the inventory and the armour slots.
	 */
	public static void clearInventory(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
	}
}
