/*
 * Cancels inventory clicks in main-lobby game worlds for players without the inventory-click
 * bypass permission.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class DInventoryClick implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void InventoryClick(InventoryClickEvent event) {
		// With no main lobby set, every click logs an error and goes through untouched.
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}
		Player player = (Player) event.getWhoClicked();

		if (WorldChecker.mainLobbyGame(player)) {
			if (player.hasPermission("scb.bypass.inventoryclickevent")) {
				return;
			} else {
				event.setCancelled(true);
			}
		}
	}
}
