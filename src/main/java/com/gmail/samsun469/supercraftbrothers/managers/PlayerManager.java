/*
 * Keeps a static map from player name to SCBPlayer, which stands for membership of a running game.
 * The constructor stores the plugin and empties the map, so addCraftBrother must run after it,
 * because every new SCBPlayer receives that stored plugin. The Player overload of getCraftBrother
 * simply looks the player up by name.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerManager {
	
	private static HashMap<String, SCBPlayer> players = new HashMap<String, SCBPlayer>();
	private static SuperCraftBrothers scb;
	
	public PlayerManager(SuperCraftBrothers plugin) {
		
		// Hold memory reference for methods
		scb = plugin;
		
		// Clear any players to be sure
		players.clear();
		
	}
	
	public static SCBPlayer getCraftBrother(String player) {
		
		// Return if argument is null
		if (player == null) return null;
		
		if (players.containsKey(player)) {
			// A key that maps to null also yields null, so callers see the same result as for an
			// absent player.
			if (players.get(player) == null) return null;
			else return players.get(player);
		}
		
		return null;
		
	}
	
	public static void addCraftBrother(String player) {
		
		// Replaces any existing entry for the same name with a new SCBPlayer, which discards that
		// player's earlier state.
		players.put(player, new SCBPlayer(player, scb));
		
	}
	
	public static void removeCraftBrother(String player) {
		
		if (player == null) return;
		if (players.containsKey(player)) players.remove(player);
		
	}
	
	public static SCBPlayer getCraftBrother(Player player) {
		
		if (player == null) return null;
		return getCraftBrother(player.getName());
		
	}
	
	public static boolean isInGame(String player) {
		
		// Membership only: true for any name that has been added and not yet removed.
		return players.containsKey(player);
		
	}
	
}
