/*
 * Holds one arena's named locations, read from the YAML file of its SCBGame. The constructor loads
 * the file. load parses seven fixed keys (four spawns, lobby, sign, spectation) through
 * LocationUtils. setLocation updates one entry and rewrites the whole file through save.
 */
package com.gmail.samsun469.supercraftbrothers;

import com.gmail.samsun469.supercraftbrothers.utilities.LocationUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SCBMap {
	private File cfile;
	private FileConfiguration config;
	/**
	 * Location name to position; setLocation can add names beyond the seven that load reads.
	 */
	private HashMap<String, Location> locs = new HashMap<String, Location>();
	private SCBGame game;
	public SCBMap(SCBGame game) {
		this.game = game;
 		this.cfile = game.getFile();
		this.config = YamlConfiguration.loadConfiguration(cfile);
	}

	public void load() {
		locs.put("spawn1",LocationUtils.stringToLocation(config.getString("spawn1")));
		locs.put("spawn2",LocationUtils.stringToLocation(config.getString("spawn2")));
		locs.put("spawn3",LocationUtils.stringToLocation(config.getString("spawn3")));
		locs.put("spawn4",LocationUtils.stringToLocation(config.getString("spawn4")));
		locs.put("lobby",LocationUtils.stringToLocation(config.getString("lobby")));
		locs.put("sign",LocationUtils.stringToLocation(config.getString("sign")));
		locs.put("spectation", LocationUtils.stringToLocation(config.getString("spectation")));
	}

	/**
	 * Writes every entry in locs, then saves. An IOException is printed, not thrown, so callers
	 * cannot tell that the save failed.
	 */
	public void save() {
		for(String s : this.locs.keySet()) {
			config.set(s, LocationUtils.locationToString(locs.get(s)));
		}
		try {
			config.save(cfile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public SCBGame getGame() {
		return this.game;
	}


	/**
	 * Each call saves at once, so setting several points rewrites the file each time.
	 */
	public void setLocation(String locationName, Location location) {
		locs.put(locationName, location);
		this.save();
	}

	public Location getLocation(String locationName) {
		return locs.get(locationName);
	}
}
