/*
 * Reads and updates each player's stats (gems, wins, kills, deaths, unlocked classes and hats, and
 * a "quitingame" flag) in that player's own YAML file, which it gets through the plugin's
 * getPlayerConfig and getPlayerFile. Every setter reads the current value, changes it and saves
 * the file at once. Despite their names, the numeric setters add to the stored value rather than
 * replace it. createPlayerFile seeds a new file with defaults from ConfigManager, and only gem
 * changes also rebuild the player's scoreboard.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class StatsManager {
	
	public static int getPlayerGems(String p) {
		// The numeric getters rely on Bukkit's getInt, which gives 0 when the key is missing.
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getInt("gems");
	}
	
	public static int getPlayerWins(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getInt("wins");
	}
	
	public static int getPlayerKills(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getInt("kills");
	}
	
	public static int getPlayerDeaths(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getInt("deaths");
	}
	
	public static List<String> getAllClasses(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getStringList("unlocked_characters");
	}
	
	public static List<String> getAllHats(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getStringList("unlocked_hats");
	}
	
	public static boolean getPlayerClass(String p, String c) {
		for (String s : getAllClasses(p)) {
			// This is a case-insensitive substring match, so an unlocked "Ninja" matches a query
			// of "nin".
			if (StringUtils.containsIgnoreCase(s, c)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean getPlayerHat(String p, String h) {
		for (String s : getAllHats(p)) {
			// Unlike class lookup, a hat must match its whole name, ignoring case only.
			if (s.equalsIgnoreCase(h)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean getPlayerSpawning(String p) {
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getBoolean("quitingame");
	}
	
	public static void setPlayerGems(String p, int g, int r, int bonus) {
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		// Adds g times r plus bonus to the stored total. For example, 100 gems with g=5, r=3 and
		// bonus=10 becomes 100 + 15 + 10 = 125. A negative argument lowers the count.
		c.set("gems", c.getInt("gems") + (g*r) + bonus);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
			// The scoreboard is rebuilt only after a successful save; if saving throws, the stack
			// trace is printed and the scoreboard is left as it was.
			ScoreboardManager.addPlayer(Bukkit.getPlayer(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPlayerWins(String p, int w) {
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		// Adds w to the stored wins; setPlayerKills and setPlayerDeaths below follow the same
		// read-add-save pattern.
		c.set("wins", c.getInt("wins") + w);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPlayerKills(String p, int k) {
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		c.set("kills", c.getInt("kills") + k);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPlayerDeaths(String p, int d) {
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		c.set("deaths", c.getInt("deaths") + d);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addPlayerClass(String p, String c) {
		List<String> ca = getAllClasses(p);
		// Appends without checking for duplicates, so unlocking the same class twice stores it
		// twice.
		ca.add(c);
		FileConfiguration co = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		co.set("unlocked_characters", ca);
		try {
			co.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addPlayerHat(String p, String h) {
		List<String> ca = getAllHats(p);
		// Like classes, hats are appended without a duplicate check.
		ca.add(h);
		FileConfiguration co = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		co.set("unlocked_hats", ca);
		try {
			co.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setPlayerSpawning(String p, boolean b) {
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		c.set("quitingame", b);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean getPlayerMap(String p, String m) {
		// Reads a per-map flag under "map.<m>"; a missing key reads as false.
		return SuperCraftBrothers.getInstance().getPlayerConfig(p).getBoolean("map." + m);
	}
	
	public static boolean createPlayerFile(String p) {
		
		File f = new File(SuperCraftBrothers.getInstance().getPlayerFile(p));
		
		// An existing file is left untouched and counts as success, so calling this on every join
		// is harmless for known players.
		if (f.exists()) {
			return true;
		}
		
		try {
			// The file does not exist yet, so this starts from an empty configuration that is then
			// filled with the defaults.
			FileConfiguration config = YamlConfiguration.loadConfiguration(f);
			
			config.set("rank", ConfigManager.defaultRank);
			config.set("unlocked_characters", ConfigManager.defaultClasses);
			config.set("unlocked_hats", ConfigManager.defaultHats);
			config.set("gems", ConfigManager.defaultGems);
			config.set("kills", ConfigManager.defaultKills);
			config.set("deaths", ConfigManager.defaultDeaths);
			config.set("wins", ConfigManager.defaultWins);
			config.set("quitingame", false);
			
			config.save(f);
			Bukkit.getLogger().info("[SCB] Created new player file for " + p);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building or saving the file is printed and reported as false.
			return false;
		}
		
	}
}
