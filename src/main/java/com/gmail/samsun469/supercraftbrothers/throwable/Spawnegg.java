/*
 * Spawns the entity type that ThrowItem's egg map holds for a thrown egg: at a struck living
 * entity, or where the item landed after a block hit; with no map entry nothing happens and false
 * is returned.
 */
package com.gmail.samsun469.supercraftbrothers.throwable;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class Spawnegg implements EntityHitEvent {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onHitByEntity(Entity entity, Item item) {
		if (entity instanceof LivingEntity) {
			ItemStack i = item.getItemStack();
            if (ThrowItem.getEggs().containsKey(i)) { //Spawning the egg's entity at the hit entity
                EntityType type = ThrowItem.getEggs().get(i);
                item.getWorld().spawnEntity(entity.getLocation(), type);
                return true;
            }
		}
		return false;
	}

	@Override
	public boolean onHitByBlock(Item item) {
		if (ThrowItem.getEggs().containsKey(item)) { //Spawning the egg's entity where the item landed
            EntityType type = ThrowItem.getEggs().get(item);
            // The entry is removed here, so this key spawns only once; the entity path leaves its
            // entry.
            ThrowItem.getEggs().remove(item);
            item.getWorld().spawnEntity(item.getLocation(), type);
            return true;
        }
		return false;
	}
}
