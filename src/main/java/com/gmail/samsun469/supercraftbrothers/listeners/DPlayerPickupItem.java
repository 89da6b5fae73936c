/*
 * Limits item pickup in main-lobby game worlds. A player for whom WorldChecker.game holds always
 * keeps pickups, and others need the pickup bypass permission.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class DPlayerPickupItem implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerPickupItemListener(
			PlayerPickupItemEvent event) {
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}
		Player player = event.getPlayer();

		if (WorldChecker.mainLobbyGame(player)) {
			// Checked before the permission, so a player matched here picks up items whether or
			// not they hold the bypass.
			if(WorldChecker.game(player)){
				return;
			}else{
				if(player.hasPermission("scb.bypass.playerpickupitemevent")){
					return;
				}else{
					event.setCancelled(true);
				}	
			}
		}
	}
}
