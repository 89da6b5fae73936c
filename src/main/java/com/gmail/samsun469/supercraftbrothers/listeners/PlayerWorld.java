/*
 * Adjusts flight and scoreboard when a player changes world. Leaving the worlds accepted by
 * WorldChecker.mainLobbyGame gives them a fresh empty scoreboard and takes away flight. Inside
 * those worlds, players without an SCBPlayer and players sitting in a game lobby may fly only if
 * their rank allows double jump, while registered players outside the lobby always may. Everyone
 * there is then added to the plugin scoreboard.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.ScoreboardManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class PlayerWorld implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerWorldChange(PlayerChangedWorldEvent e) {
		if (!WorldChecker.mainLobbyGame(e.getPlayer())) {
			e.getPlayer().setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			e.getPlayer().setAllowFlight(false);
		} else {
			SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
			if (bro == null) {
				if (RankManager.getPlayerRank(e.getPlayer().getName()).getCanDoubleJump()) {
					e.getPlayer().setAllowFlight(true);
				}
			} else {
				if (bro.isInLobby()) {
					if (RankManager.getPlayerRank(e.getPlayer().getName()).getCanDoubleJump()) {
						e.getPlayer().setAllowFlight(true);
					}
				} else {
					e.getPlayer().setAllowFlight(true);
				}
			}
			ScoreboardManager.addPlayer(e.getPlayer());
		}
	}

}
