/*
 * Guards block breaking with two handlers on the same event, both of which log an error and stop
 * if no main lobby is set. The first cancels breaks in main-lobby game worlds for players without
 * the bypass permission. The second lets a player with scb.deletearena delete an arena by breaking
 * its sign, where the sign's second line gives the arena name.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class DBlockBreak implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void BlockBreak(BlockBreakEvent event) {
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}

		Player player = event.getPlayer();

		if (WorldChecker.mainLobbyGame(player)) {
			if (player.hasPermission("scb.bypass.blockbreakevent")) {
				// Explicitly uncancels, so the bypass permission overrides a cancel set by a
				// lower-priority listener.
				event.setCancelled(false);
			} else {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void SignBreakEvent(BlockBreakEvent e) {
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}
		if (e.getBlock().getState() instanceof Sign
				&& e.getPlayer().hasPermission("scb.deletearena")) {
			Sign s = (Sign) e.getBlock().getState();
			// The stored first line includes the colour code, so only signs written with exactly
			// red Lobby or blue Disabled match.
			if (s.getLine(0).equals(ChatColor.RED + "Lobby")
					|| s.getLine(0).equals(ChatColor.BLUE + "Disabled")) {
				String mapname = s.getLine(1);
				if (mapname != null) {
					ArenaManager.deleteGame(mapname);
				}
			}
		}
	}
}
