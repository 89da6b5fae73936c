/*
 * Builds one instance of each event listener under a number, then registers with the server only
 * those whose numbers appear in the plugin config's "listeners" integer list. The constructor must
 * run first: it stores the plugin that load() needs both to read the config and to register the
 * listeners. Config numbers outside the built range are ignored. For example, a list of [1, 5, 30]
 * registers BowFire and DPlayerCommand and skips 30.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.listeners.BowFire;
import com.gmail.samsun469.supercraftbrothers.listeners.DBlockBreak;
import com.gmail.samsun469.supercraftbrothers.listeners.DBlockPlace;
import com.gmail.samsun469.supercraftbrothers.listeners.DExplode;
import com.gmail.samsun469.supercraftbrothers.listeners.DFoodLevel;
import com.gmail.samsun469.supercraftbrothers.listeners.DInventoryClick;
import com.gmail.samsun469.supercraftbrothers.listeners.DPlayerCommand;
import com.gmail.samsun469.supercraftbrothers.listeners.DPlayerDropItem;
import com.gmail.samsun469.supercraftbrothers.listeners.DPlayerPickupItem;
import com.gmail.samsun469.supercraftbrothers.listeners.DWeatherChange;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerDamage;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerDeath;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerEgg;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerInteract;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerJoin;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerQuit;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerRespawn;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerToggleFlight;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerWorld;
import com.gmail.samsun469.supercraftbrothers.listeners.SCBDeath;
import com.gmail.samsun469.supercraftbrothers.listeners.SignChange;

import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

/**
 * Holds every listener under a fixed number from 1 to 21 and registers those that the config lists
 * with the server on load. The map is static, so a second construction puts new instances under the same keys.
 */
public class ListenerManager {
	
	/**
	 * Plugin reference shared by the constructor and load(); it must be set before load() runs, or
	 * scb.getConfig() throws a NullPointerException.
	 */
	private static SuperCraftBrothers scb;
	private static HashMap<Integer, Listener> listeners = new HashMap<Integer, Listener>();
	
	/**
	 * Numbers read from the config on the last load; this is kept only for the registration loop
	 * below.
	 */
	private static List<Integer> enabled;
	
	public ListenerManager(SuperCraftBrothers plugin) {
		
		scb = plugin;
		load();
		
	}
	
	protected static void load() {
		
		// Put all existing listeners into the list for later reference
		listeners.put(1, new BowFire());
		listeners.put(2, new DBlockBreak());
		listeners.put(3, new DBlockPlace());
		listeners.put(4, new DInventoryClick());
		listeners.put(5, new DPlayerCommand());
		listeners.put(6, new DPlayerDropItem());
		listeners.put(7, new DPlayerPickupItem());
		listeners.put(8, new DWeatherChange());
		listeners.put(9, new DExplode());
		listeners.put(10, new DFoodLevel());
		listeners.put(11, new PlayerDamage());
		listeners.put(12, new PlayerDeath());
		listeners.put(13, new PlayerEgg());
		listeners.put(14, new PlayerInteract());
		listeners.put(15, new PlayerJoin());
		listeners.put(16, new PlayerQuit());
		listeners.put(17, new PlayerRespawn());
		listeners.put(18, new PlayerToggleFlight());
		listeners.put(19, new PlayerWorld());
		listeners.put(20, new SCBDeath());
		listeners.put(21, new SignChange());
		
		// Get the list of enabled listeners
		FileConfiguration c = scb.getConfig();
		// Any number listed more than once is still registered only once, because the loop below
		// asks contains() once per key.
		enabled = c.getIntegerList("listeners");
		
		// Register all enabled listeners!
		for (int i = 1; i < listeners.size() + 1; i++) {
			if (enabled != null && enabled.contains(i)) {
				// Each call to load() registers the newly built instances, and the listener to
				// register is looked up by the same loop number.
				scb.getServer().getPluginManager().registerEvents(listeners.get(i), scb);
				if (ConfigManager.debug) scb.getLogger().info("Successfully registered listener #" + i);
			}
		}
	}
}
