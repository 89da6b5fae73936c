/*
 * Cancels item drops in main-lobby game worlds unless the player holds the drop-item bypass
 * permission.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DPlayerDropItem implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerDropItemListener(PlayerDropItemEvent event) {
		// With no main lobby set, every drop logs an error and goes through.
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}
		Player player = event.getPlayer();

		if (WorldChecker.mainLobbyGame(player)) {
			if (player.hasPermission("scb.bypass.playerdropitemevent")) {
				return;
			}else{
				event.setCancelled(true);
			}
		}
	}
}
