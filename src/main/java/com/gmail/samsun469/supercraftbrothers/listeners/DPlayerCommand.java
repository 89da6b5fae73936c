/*
 * Blocks chat commands for players that WorldChecker.lobbyGame matches. It allows them if the
 * player holds the general bypass or a bypass node built from the command text.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class DPlayerCommand implements Listener {
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerCommandPreprocessListener(PlayerCommandPreprocessEvent event) {
		if(ArenaManager.getMainLobby() == null) {
			// With no main lobby set, the handler logs and lets every command through.
			Bukkit.getLogger().severe("[SCB] No Main Lobby Set!"); return;
		}

		Player player = event.getPlayer();
		
		if(WorldChecker.lobbyGame(player)) {

			String p = "scb.bypass.commandblocker";
			// e.g. "/spawn home" becomes ".spawn.home" for a per-command bypass permission
			String nc = event.getMessage().replace("/", ".").replace(" ", ".");

			// For "/spawn home" the second node is "scb.bypass.commandblocker.spawn.home", so each
			// command and argument set needs its own node.
			if (player.hasPermission(p) || player.hasPermission(p + nc)) {
				return;
			} else {
				event.getPlayer().sendMessage("[§aSCB§r] Commands are disabled in-arena");
				event.setCancelled(true);
			}
		}
	}
}
