/*
 * Makes a thrown item deal a struck player's last damage amount a second time; other targets and
 * block hits do nothing and return false.
 */
package com.gmail.samsun469.supercraftbrothers.throwable;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class SethDiode implements EntityHitEvent {

	@Override
	public boolean onHitByEntity(Entity e, Item i) {
		if (e instanceof LivingEntity) {
            if (e instanceof Player) {
                final Player p = (Player) e;
                double h = p.getHealth();
                double ld = p.getLastDamage();
                // Clamps at zero: health 3 with last damage 4 gives 0, while health 10 gives 6.
                if (h > ld) p.setHealth(h - ld);
                else p.setHealth(0);
                return true;
            }
        }
		return false;
	}

	@Override
	public boolean onHitByBlock(Item item) {
		return false;
	}
}
