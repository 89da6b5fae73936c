/*
 * Controls block placement. A player outside any game cannot place blocks in the main lobby world
 * without the bypass permission. A player in a game cannot place blocks anywhere in the world of
 * that game's lobby location, except that a creeper-class player placing TNT gets primed TNT
 * instead and loses one item from the held stack.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class DBlockPlace implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void BlockPlace(BlockPlaceEvent event) {
		if (ArenaManager.getMainLobby() == null) {
			Bukkit.getLogger().severe(
					"[SCB] You have not set a main lobby yet!");
			return;
		}
		Player player = event.getPlayer();
		
		SCBPlayer bro = PlayerManager.getCraftBrother(player);

		// Safe to dereference only because the null check above already returned when no main
		// lobby is set.
		String mainlobby = ArenaManager.getMainLobby().getWorld().getName();
		
		if(bro == null){
			if(player.hasPermission("scb.bypass.blockplaceevent")){
				return;
			}else{
				if(player.getWorld().getName().equalsIgnoreCase(mainlobby)){
					event.setCancelled(true);
				}
			}
		} else{
			// Compares against the world of the game's lobby location, so the rule covers that
			// whole world, not just the lobby area.
			String lobbyworld = bro.getCurrentGame().getMap()
					.getLocation("lobby").getWorld().getName();
			if(player.getWorld().getName().equalsIgnoreCase(lobbyworld)){
				if(event.getBlock().getType() == Material.TNT){
					if(bro.getCurrentClass().equalsIgnoreCase("creeper")){
						event.setCancelled(true);
						// Offset .5, .25, .5 centres the primed TNT on the block it replaces.
						event.getBlock().getWorld().spawn(event.getBlock().getLocation().add(.5, .25, .5), TNTPrimed.class);
						ItemStack i = event.getPlayer().getItemInHand();
						// The placement was cancelled, so no item was used up; the held stack is
						// reduced by one by hand.
						i.setAmount(i.getAmount() - 1);
						event.getPlayer().setItemInHand(i);
					}
				}
				// A creeper's TNT placement stays cancelled even with the bypass, since the cancel
				// above is never undone.
				if(player.hasPermission("scb.bypass.blockplaceevent")){
					return;
				}else{
					event.setCancelled(true);
				}
			}
		}
	}
}
