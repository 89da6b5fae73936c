/*
 * Reads one rank's settings from its YAML file once, at construction, and exposes them through
 * getters: bonus gems, gem multiplier, allowed classes, and the double-jump and spectate
 * permissions. Missing keys yield Bukkit's defaults of 0, false or an empty list.
 */
package com.gmail.samsun469.supercraftbrothers;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SCBRank {
	public SCBRank(SuperCraftBrothers scb, String n, File file) {
		name = n;
		config = YamlConfiguration.loadConfiguration(file);
		bonusGems = config.getInt("bonus-gems");
		gemMultiplier = config.getInt("gem-multiplier");
		classes = config.getStringList("classes");
		canDoubleJump = config.getBoolean("can-double-jump");
		canSpectate = config.getBoolean("can-spectate");
	}
	
	private String name;
	
	private FileConfiguration config;
	
	private int bonusGems, gemMultiplier;
	
	private List<String> classes;

	private boolean canDoubleJump, canSpectate;
	
	public String getName() {
		return name;
	}
	
	public boolean getCanDoubleJump() {
		return canDoubleJump;
	}
	
	public int getGemMultiplier() {
		return gemMultiplier;
	}
	
	public int getBonusGems() {
		return bonusGems;
	}
	
	public boolean getCanSpectate() {
		return canSpectate;
	}
	
	/**
	 * Returns the stored list itself, so changes made by a caller alter this rank's classes.
	 */
	public List<String> getClasses() {
		return classes;
	}

}
