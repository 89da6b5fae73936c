/*
 * Handles player-on-player hits in main-lobby game worlds. A hit goes through only when both
 * players are registered and in the same running game. It then records the attacker's name on the
 * victim and applies potion effects chosen by the victim's or attacker's class.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDamage implements Listener {
	/**
	 * One Random shared by the chance-based Squid and Spider effects.
	 */
	Random random = new Random();
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			
			Player damaged = (Player) e.getEntity();
			Player damager = (Player) e.getDamager();
			
			if(damaged.getLastDamageCause() != null){
				if(damaged.getLastDamageCause().equals(EntityDamageEvent.DamageCause.FALL)){
					e.setCancelled(true);
					return;
				}
			}
			
			if(WorldChecker.mainLobbyGame(damaged) && WorldChecker.mainLobbyGame(damager)){ 
				
				SCBPlayer CBdamaged = PlayerManager.getCraftBrother(damaged);
				SCBPlayer CBdamager = PlayerManager.getCraftBrother(damager);
				
				// Unregistered players can neither hurt nor be hurt in these worlds.
				if(CBdamaged == null || CBdamager == null){ //null check
					e.setCancelled(true); 
					return;
				}
				
				if(CBdamaged.getCurrentGame().isInGame() && CBdamager.getCurrentGame().isInGame()){
				
					if(CBdamaged.getCurrentGame().equals(CBdamager.getCurrentGame())){
						// This name is what PlayerDeath later reads to find the killer.
						CBdamaged.setLastDamagedBy(CBdamager.getPlayer().getName());
						// The Pig effect depends on the victim's class, while the second switch
						// picks effects by the attacker's class, all applied to the victim.
						switch(CBdamaged.getCurrentClass()){
							case "Pig":
								Pig(damaged);
								break;
						}
						switch(CBdamager.getCurrentClass()){
							case "Ocelot":
								Ocelot(damaged);
								break;								
							case "Squid":
								Squid(damaged);
								break;
							case "Spider":
								Spider(damaged);
								break;
						}	
					}else{
						e.setCancelled(true);
					}	
				}else{
					e.setCancelled(true);
				}
			}
		}
	}

	public void Pig(Player p){
		// 100 ticks is 5 seconds of Speed at amplifier 1, level II.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
	}
	public void Ocelot(Player p){
		// 5 seconds of nausea at amplifier 3.
		p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 3));
	}
	public void Squid(Player p){

		// nextInt(9) gives 0 to 8; only 7 and 8 pass, a 2 in 9 chance of 3 seconds of blindness.
		int i = random.nextInt(9);
		if (i < 9 && i > 6){
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
		}
		// A fresh roll where only 7 passes, a 1 in 9 chance of slowness.
		i = random.nextInt(9);
		if (i < 8 && i > 6){
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 1));
		}
	}
	public void Spider(Player p){
		// Only 6, 7 and 8 pass, a 1 in 3 chance of 3 seconds of poison.
		int i = random.nextInt(9);
		if (i < 9 && i > 5){
			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 1));
		}
	}
}
