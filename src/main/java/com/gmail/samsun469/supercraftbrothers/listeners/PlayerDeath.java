/*
 * Handles player deaths in main-lobby game worlds. For a player in a game, it counts the death,
 * and a ChargedCreeper makes an explosion at the body. It then fires an SCBDeathEvent, with the
 * killer found by the name PlayerDamage stored when one is on record, and clears that name. Every
 * death in these worlds loses its vanilla message, experience and drops.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.events.SCBDeathEvent;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDeath(PlayerDeathEvent event){
		if(WorldChecker.mainLobbyGame(event.getEntity())){
			if(PlayerManager.isInGame(event.getEntity().getName())){
				SCBPlayer killed = PlayerManager.getCraftBrother(event.getEntity());
				killed.setDeaths(killed.getDeaths() + 1);
				// Read before the message is cleared at the end, so the custom event carries the
				// vanilla text.
				String deathmessage = event.getDeathMessage();
				if(killed != null){
					if(killed.getCurrentGame() != null){
						if(killed.getCurrentClass().equalsIgnoreCase("ChargedCreeper")){
							// Power 3 explosion at the death spot that sets no fire and breaks no
							// blocks.
							killed.getPlayer().getWorld().createExplosion(killed.getPlayer().getLocation().getX(), killed.getPlayer().getLocation().getY(), killed.getPlayer().getLocation().getZ(), 3F, false, false);
						}
						
						if(killed.getLastDamagedBy() != null){
							SCBPlayer killer = PlayerManager.getCraftBrother(killed.getLastDamagedBy());
							// With a recorded attacker, the event fires only when a death message
							// exists.
							if(deathmessage != null){
								try{
									Bukkit.getPluginManager().callEvent(new SCBDeathEvent(killed, killer, killed.getCurrentGame(), deathmessage));
								}catch(Exception e){
									// Any exception from building or dispatching the event is
									// logged, and death handling carries on.
									SuperCraftBrothers.getInstance().getLogger().severe("Error at line 43 of PlayerDeath");
								}
							}
						}else{
							try{
								Bukkit.getPluginManager().callEvent(new SCBDeathEvent(killed, killed.getCurrentGame(), deathmessage));
							}catch(Exception e){
								SuperCraftBrothers.getInstance().getLogger().severe("Error at line 54 of PlayerDeath");
							}
						}
					}else{
						SuperCraftBrothers.getInstance().getLogger().severe(killed.getPlayer().getName() + " wasn't in a game???");
					}
					// Clearing the name stops a later death from crediting this attacker.
					killed.setLastDamagedBy(null);
				}
			}	
			// Runs for every death in these worlds, in a game or not.
			event.setDeathMessage(null);
			event.setDroppedExp(0);
			event.getDrops().clear();
		}
	}
}
