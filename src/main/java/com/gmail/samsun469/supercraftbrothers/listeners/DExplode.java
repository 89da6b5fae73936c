/*
 * Cancels every entity explosion in the main lobby world or in any world holding a game's lobby or
 * spawn1 location. World names are compared without regard to case.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class DExplode implements Listener {
	
	/**
	 * ignoreCancelled skips explosions that earlier listeners already cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onEntityExplode(EntityExplodeEvent event) {
		// A match in any one game is enough to cancel, and the loop still checks every game.
		for(SCBGame game : ArenaManager.getAllGames()){
			String lobby = game.getMap().getLocation("lobby").getWorld().getName();
			String spawn = game.getMap().getLocation("spawn1").getWorld().getName();
			if(event.getLocation().getWorld().getName().equalsIgnoreCase(lobby)){
				event.setCancelled(true);
			}
			if(event.getLocation().getWorld().getName().equalsIgnoreCase(spawn)){
				event.setCancelled(true);
			}
		}
		// The main lobby world is protected as well, once it is set.
		if(ArenaManager.getMainLobby() != null && event.getLocation().getWorld().getName().equalsIgnoreCase(ArenaManager.getMainLobby().getWorld().getName())){
			event.setCancelled(true);
		}
	}
}
