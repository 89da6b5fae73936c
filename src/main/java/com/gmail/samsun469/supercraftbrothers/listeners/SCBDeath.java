/*
 * Applies the plugin's own death event to the game. The killed player loses one life and is marked
 * as respawning, a killer named in the event gains a kill, and the death message is broadcast to
 * the game. A player with no lives left is eliminated, and ten ticks later the killed player is
 * respawned automatically by the scheduled packet.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.events.SCBDeathEvent;

import net.minecraft.server.v1_6_R3.Packet205ClientCommand;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class SCBDeath implements Listener {

	private SuperCraftBrothers scb = SuperCraftBrothers.getInstance();

	@EventHandler(priority = EventPriority.HIGH)
	public void onSCBDeath(SCBDeathEvent event) {
		SCBGame game = event.getGame();
		final SCBPlayer killed = event.getKilled();

		String deathmessage = event.getDeathMessage();

		killed.setLivesLeft(killed.getLivesLeft() - 1);
		killed.setRespawning(true);
		if (event.hasKiller()) {
			SCBPlayer killer = event.getKiller();
			if (killer != null && killed != null) {
				killer.setKills(killer.getKills() + 1);
			}
		}

		if (game != null) {
			game.broadcast(deathmessage);
		}

		// The <= test also catches lives below zero; for example, 1 life drops to 0 above and
		// triggers elimination.
		if (game != null && killed.getLivesLeft() <= 0) {
			game.playerEliminated(killed);
		}
		// Force the client to respawn by sending the respawn client command
		scb.getServer().getScheduler().scheduleSyncDelayedTask(scb, new BukkitRunnable() {

			@Override
			public void run() {
				Packet205ClientCommand packet = new Packet205ClientCommand();
				// The player is read again when the task runs, and nothing is sent if it is null
				// by then.
				CraftPlayer cp = (CraftPlayer) event.getKilled().getPlayer();
				packet.a = 1;
				if (cp != null) {
					cp.getHandle().playerConnection.a(packet);
				}

			}

		}, 10L);

	}
}
