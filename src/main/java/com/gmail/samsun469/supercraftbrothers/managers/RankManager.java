/*
 * Keeps the loaded ranks in a static map keyed by name, built from the .yml files in the plugin's
 * "ranks" folder. The config list "enabled-ranks" decides which of those files load. createRank
 * and deleteRank change both the map and that config list and save the config. setPlayerRank
 * writes a player's rank into that player's own file and refreshes their scoreboard. The
 * constructor must run first, because every method that touches files or the config uses the
 * stored plugin.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SCBRank;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.utilities.LocationUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class RankManager {
	
	private static HashMap<String, SCBRank> ranks = new HashMap<String, SCBRank>();
	private static SuperCraftBrothers scb;
	
	public RankManager(SuperCraftBrothers p) {
		
		scb = p;
		load();
		
	}

	// Loads all of the ranks from the folder!
	public static void load() {
		
		// Clearing first lets load() run again as a full reload, so ranks that are no longer
		// enabled drop out of the map.
		ranks.clear();
		File rankfolder = new File(scb.getDataFolder() + File.separator + "ranks");
		List<String> r = scb.getConfig().getStringList("enabled-ranks");
		
		if (!rankfolder.exists()) rankfolder.mkdir();
		
		if (rankfolder.listFiles() != null) {
			for (File f : rankfolder.listFiles()) {
				// The rank name is the file name with every ".yml" removed, so "gold.yml" becomes
				// "gold". A file without that suffix keeps its full name.
				String fname = f.getName().replace(".yml", "");
				// An empty enabled list loads nothing, even when rank files exist.
				if (!r.isEmpty() && r.contains(fname)) {
					ranks.put(fname, new SCBRank(scb, fname, f));
					if (ConfigManager.debug) scb.getLogger().info("Rank " + fname + " was successfully loaded!");
				} else {
					if (ConfigManager.debug) scb.getLogger().info("Rank " + fname + " NOT loaded because it was not in the enabled ranks list");
				}
			}
		}
		
	}
	
	public static void createRank(String name) {
		
		// Only a rank that is already loaded stops creation; an existing but disabled file is
		// reused, because createNewFile leaves it untouched.
		if (getRank(name) != null) return;
		
		File file = new File(scb.getDataFolder() + File.separator + "ranks" + File.separator + name + ".yml");
		try {
			file.createNewFile();
		} catch (IOException e) {
			// A failed file creation is only printed, and the rank is still added to the map and
			// to the enabled list.
			e.printStackTrace();
		}
		
		ranks.put(name, new SCBRank(scb, name, file));
		
		List<String> names = scb.getConfig().getStringList("enabled-ranks");
		names.add(name);
		scb.getConfig().set("enabled-ranks", names);
		scb.saveConfig();
		
	}
	
	public static boolean deleteRank(String name) {
		
		if (getRank(name) == null) return false;
		
		// The rank's .yml file is not deleted, so adding its name back to "enabled-ranks" and
		// reloading brings the rank back.
		ranks.remove(name);
		List<String> names = scb.getConfig().getStringList("enabled-ranks");
		names.remove(name);
		// The lobby sign location is read from "map.<name>.lobby-sign". When it parses, the block
		// at that location is turned to air.
		Location loc = LocationUtils.stringToLocation(scb.getConfig().getString("map." + name + ".lobby-sign"));
		if (loc != null) loc.getBlock().setType(Material.AIR);
		scb.getConfig().set("enabled-ranks", names);
		scb.saveConfig();
		
		return true;
		
	}
	
	public static SCBRank getRank(String rank) {
		return ranks.get(rank);
	}
	
	public static void addRank(SCBRank rank) {
		
		if (rank == null) return;
		// An already loaded rank with the same name is kept, not overwritten.
		if (!ranks.containsKey(rank.getName())) ranks.put(rank.getName(), rank);
		
	}
	
	public static void removeRank(SCBRank rank) {
		
		if (rank == null) return;
		removeRank(rank.getName());
		
	}
	
	public static void removeRank(String rank) {
		
		if (rank == null) return;
		if (ranks.containsKey(rank)) ranks.remove(rank);
		
	}
	
	public static Collection<SCBRank> getAllrank() {
		
		// Returns the map's live values view, so later loads and removals show through it.
		return ranks.values();
		
	}
	
	public static SCBRank getPlayerRank(String p) {
		
		// Returns null when the player's "rank" is unset or names a rank that is not loaded.
		return getRank(SuperCraftBrothers.getInstance().getPlayerConfig(p).getString("rank"));
		
	}
	
	public static void setPlayerRank(String p, String argRank) {
		
		// The rank name is stored as given, without checking that such a rank is loaded.
		FileConfiguration c = SuperCraftBrothers.getInstance().getPlayerConfig(p);
		c.set("rank", argRank);
		try {
			c.save(SuperCraftBrothers.getInstance().getPlayerFile(p));
			// Bukkit.getPlayer returns null for an offline player, and addPlayer then returns
			// without doing anything, so only online players see the new rank at once.
			ScoreboardManager.addPlayer(Bukkit.getPlayer(p));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}


}
