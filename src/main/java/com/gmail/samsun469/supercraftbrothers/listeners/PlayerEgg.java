/*
 * Replaces the hatching of an egg thrown by a game player whose current class is "Chicken" with a
 * small explosion at the egg's location. Each nested check must pass in turn: WorldChecker.game
 * accepts the thrower, PlayerManager knows them, and they have both a current game and a current
 * class.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.entity.Egg;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;

public class PlayerEgg implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void ChickenEgg(PlayerEggThrowEvent e) {
		Egg egg = e.getEgg();
		double x = egg.getLocation().getX();
		double y = egg.getLocation().getY();
		double z = egg.getLocation().getZ();
		if (WorldChecker.game(e.getPlayer())) {
			SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
			if (bro != null) {
				if (bro.getCurrentGame() != null) {
					if (bro.getCurrentClass() != null) {
						if (bro.getCurrentClass().equals("Chicken")) {
							e.setHatching(false);
							// Power 1 with no fire and no block damage, so the blast only hurts
							// players nearby.
							egg.getWorld().createExplosion(x, y, z, 1, false, false);
						}

					}
				}
			}
		}
	}

}
