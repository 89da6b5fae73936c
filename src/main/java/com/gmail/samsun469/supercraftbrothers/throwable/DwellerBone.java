/*
 * Makes the thrown item explode with power 3, without fire or block damage, when it hits a living
 * entity or a block; a struck player is first set to half a heart.
 */
package com.gmail.samsun469.supercraftbrothers.throwable;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class DwellerBone implements EntityHitEvent {
	
	@Override
	public boolean onHitByEntity(Entity entity, Item item) {
		if (entity instanceof LivingEntity) {
			double x = item.getLocation().getX();
			double y = item.getLocation().getY();
			double z = item.getLocation().getZ();
			if(entity instanceof Player) {          //Dropping the player to half a heart before the explosion
	            final Player p = (Player) entity;
	            p.setHealth(0.5);
	        }
			item.getLocation().getWorld().createExplosion(x, y, z, 3F, false, false);
	        return true;
		}
		// Non-living entities are ignored and reported as not handled.
		return false;
	}

	@Override
	public boolean onHitByBlock(Item item) {
		// Block coordinates are centred, e.g. block X 10 gives 10.5, so the blast sits mid-block.
		double x = item.getLocation().getBlockX() + .5;
		double y = item.getLocation().getBlockY() + .5;
		double z = item.getLocation().getBlockZ() + .5;
		item.getLocation().getWorld().createExplosion(x, y, z, 3F, false, false);
        return true;
	}

}
