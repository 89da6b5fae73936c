/*
 * Handles bow shots for two classes of in-game players. A Wither player's arrow is cancelled, and
 * a wither skull is launched in its place when the bow is drawn hard enough. A WitherSkeleton
 * player may fire only while the bow's durability is 0; that arrow is recorded under the shooter's
 * name. When the recorded arrow hits, onProjectileHit sets off an explosion and a firework, so the
 * two handlers share the map and depend on the shot being recorded first.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import java.util.HashMap;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class BowFire implements Listener {
	
	/**
	 * Maps a shooter's name to the one arrow marked as explosive; a new full-cooldown shot
	 * overwrites it and the hit removes it.
	 */
	HashMap<String, Entity> witherskeleton = new HashMap<String, Entity>();

	@EventHandler(priority = EventPriority.HIGH)
	public void onBowFire(EntityShootBowEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (WorldChecker.game(p)
					&& PlayerManager.isInGame(p.getName())) {
				SCBPlayer bro = PlayerManager.getCraftBrother(p);
				if(bro != null){
					if(PlayerManager.getCraftBrother(p).getCurrentClass().equals("Wither")){
						e.setCancelled(true);
						// Force runs from 0 to 1 with draw time; a weaker draw is cancelled and
						// launches nothing at all.
						if(e.getForce() > 0.6){
							WitherSkull ws = p.launchProjectile(WitherSkull.class);
							// Scales the skull's facing direction to a speed of 0.7 blocks per
							// tick.
							ws.setVelocity(ws.getLocation().getDirection().normalize().multiply(0.7));
						}
					}
					if(PlayerManager.getCraftBrother(p).getCurrentClass().equals("WitherSkeleton")){
						// The bow's durability acts as a cooldown; only a fully regenerated bow can fire
						if(e.getBow().getDurability() == 0){
							witherskeleton.put(p.getName(), e.getProjectile());
							// Marks the bow as used, so later shots are cancelled until its
							// durability is back at 0.
							e.getBow().setDurability((short)360);
							PlayerManager.getCraftBrother(p).startBowRegen();
						}else{
							e.setCancelled(true);
						}
					}	
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onProjectileHit(ProjectileHitEvent event) {
		Entity entity = event.getEntity();
		World world = event.getEntity().getWorld();
		double x = entity.getLocation().getX();
		double y = entity.getLocation().getY();
		double z = entity.getLocation().getZ();
		if (event.getEntity().getShooter() instanceof Player) {
			Player shooter = (Player) event.getEntity().getShooter();
			if (witherskeleton.get(shooter.getName()) != null) {
				// Compares by identity, so only the exact recorded arrow explodes and other
				// projectiles from the same shooter land normally.
				if (witherskeleton.get(shooter.getName()) == event.getEntity()) {
					Firework fw = event.getEntity().getWorld()
							.spawn(event.getEntity().getLocation(), Firework.class);
					// Power 7 explosion that sets no fire and breaks no blocks.
					world.createExplosion(x, y, z, 7F, false, false);
					FireworkMeta fm = fw.getFireworkMeta();
					FireworkEffect effect = FireworkEffect.builder().flicker(true)
							.trail(true).withColor(Color.GREEN)
							.withFade(Color.LIME).with(FireworkEffect.Type.CREEPER).build();
					fm.addEffect(effect);
					fm.setPower(2);
					fw.setFireworkMeta(fm);
					// Removing the entry means one recorded arrow triggers at most one explosion.
					witherskeleton.remove(shooter.getName());
					entity.remove();
				}
			}
		}
	}
}
