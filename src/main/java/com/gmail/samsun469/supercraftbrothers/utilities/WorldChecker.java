/*
 * Answers whether a player stands in a given part of the minigame by comparing world names only,
 * not positions: the main lobby world, the current game's class-lobby world, or the world of the
 * game's first spawn while the game is running. The combined checks return true when any listed
 * check passes, and evaluate them in order, stopping at the first success.
 */
package com.gmail.samsun469.supercraftbrothers.utilities;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WorldChecker {
	
	public static boolean main(Player p) {
		Location l = ArenaManager.getMainLobby();
		// A missing main lobby logs a severe message on every call and counts as not in the lobby.
		if(l != null) {
			if(p.getWorld().getName().equals(l.getWorld().getName()))
				return true;
		} else Bukkit.getLogger().severe("[SCB] No Main Lobby Set!");
		return false;
	}
	
	public static boolean lobby(Player p) {
		SCBPlayer c = PlayerManager.getCraftBrother(p);
		if(c != null) {
			SCBGame game = c.getCurrentGame();
			if(game != null) {
				Location l = game.getMap().getLocation("lobby");
				if(l != null) {
					if(c.getPlayer().getWorld().getName().equals(l.getWorld().getName()))
						return true;
				} else Bukkit.getLogger().severe("[SCB] No Class Lobby set for " + game.getName());
			}
		}
		return false;
	}
	
	public static boolean game(Player p) {
		SCBPlayer c = PlayerManager.getCraftBrother(p);
		if(c != null) {
			SCBGame game = c.getCurrentGame();
			if(game != null) {
				// Game worlds are identified by the map's "spawn1" location; a map without it
				// always fails.
				Location l = c.getCurrentGame().getMap().getLocation("spawn1");
				String currentGameWorld = l == null ? null : l.getWorld().getName();
				if(c != null && currentGameWorld != null) {
					if(c.getPlayer().getWorld().getName().equals(currentGameWorld)) {
						if(game.isInGame())
							return true;
					}
				}
			}
		}
		return false;
	}
	
	public static boolean mainLobby(Player p) {
		if (!main(p) && !lobby(p)) {
			return false;
		}
		return true;
	}
	
	public static boolean mainLobbyGame(Player p) {
		if (!main(p) && !lobby(p) && !game(p)) {
			return false;
		}
		return true;
	}
	
	public static boolean lobbyGame(Player p) {
		if (!lobby(p) && !game(p)) {
			return false;
		}
		return true;
	}
}
