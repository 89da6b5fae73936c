/*
 * Chooses where a respawning player appears from the respawn reason stored on their SCBPlayer.
 * TOLOBBY sends them to their game's "lobby" point, TOGAME sends them to one of four random spawn
 * points while they have lives left, and TOMAIN sends them to the main lobby. The follow-up
 * changes to flight, damage, health, kit and scoreboard are scheduled with runTask for the next
 * tick, so they act on the player after the respawn has gone through. Players without an SCBPlayer
 * only get lobby items, and only when they respawn in the main lobby's world.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.InventoryManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.ScoreboardManager;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {
	private Random rand = new Random();

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		if (PlayerManager.getCraftBrother(event.getPlayer()) != null) {
			final SCBPlayer bro = PlayerManager.getCraftBrother(event.getPlayer());

			if (bro.getReason().equals(SCBPlayer.respawn.TOLOBBY)) {
				bro.setRespawning(false);
				event.setRespawnLocation(bro.getCurrentGame().getMap().getLocation("lobby"));

				Bukkit.getScheduler().runTask(SuperCraftBrothers.getInstance(), new Runnable(){

					@Override
					public void run() {
						PlayerManager.getCraftBrother(event.getPlayer()).setInLobby(true);
						event.getPlayer().setAllowFlight(true);
						event.getPlayer().setLastDamage(0);
						ScoreboardManager.addPlayer(event.getPlayer());
					}
				});

			}
			if (bro.getReason().equals(SCBPlayer.respawn.TOGAME)) {
				bro.setRespawning(false);

				// With no lives left no location is set here, so the event keeps its default
				// respawn location.
				if (bro.getLivesLeft() > 0) {
					Location resp;
					// nextInt(4) yields 0 to 3, each equally likely: 2 gives "spawn3", and 3 falls
					// through to the default branch for "spawn4".
					switch (rand.nextInt(4)) {
					case 0:
						resp = bro.getCurrentGame().getMap().getLocation("spawn1");
						break;
					case 1:
						resp = bro.getCurrentGame().getMap().getLocation("spawn2");
						break;
					case 2:
						resp = bro.getCurrentGame().getMap().getLocation("spawn3");
						break;
					default:
						resp = bro.getCurrentGame().getMap().getLocation("spawn4");
						break;
					}
					event.setRespawnLocation(resp);

					// Three lives prints "You have 3 lives remaining", while one life prints "1
					// life".
					event.getPlayer().sendMessage(ChatColor.RED + "You have " + bro.getLivesLeft() + (bro.getLivesLeft() == 1 ? " life" : " lives") + " remaining");

					Bukkit.getScheduler().runTask(SuperCraftBrothers.getInstance(), new Runnable() {

						@Override
						public void run() {
							bro.getPlayer().setAllowFlight(true);
							bro.getPlayer().setLastDamage(0);

							bro.heal();

							bro.apply();
							
							bro.getCurrentGame().arenaStats();

						}
					});
				}
			}
			if (bro.getReason().equals(SCBPlayer.respawn.TOMAIN)) {
				event.setRespawnLocation(ArenaManager.getMainLobby());
				ScoreboardManager.addPlayer(event.getPlayer());
			}
		} else {
			// The two worlds are compared by name.
			if (event.getRespawnLocation().getWorld().getName().equals(ArenaManager.getMainLobby().getWorld().getName())) {
				InventoryManager.giveItems(event.getPlayer());
			}
		}
	}

}
