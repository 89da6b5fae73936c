/*
 * Stops a player's hunger from changing in any world that WorldChecker.mainLobbyGame accepts, by
 * cancelling the food level change there.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class DFoodLevel implements Listener {
	
	/**
	 * HIGH runs after LOW and NORMAL listeners, so this cancel overrides what they decided.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void FoodLevelChange(FoodLevelChangeEvent event) {
		// Hunger does not drop in lobby or game worlds.
		if (event.getEntity() instanceof Player && WorldChecker.mainLobbyGame((Player) event.getEntity())) {
			event.setCancelled(true);
		}
	}
}
