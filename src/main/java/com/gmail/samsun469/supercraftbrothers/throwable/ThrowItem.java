package com.gmail.samsun469.supercraftbrothers.throwable;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.SpawnEgg;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Drops a copy of the item that nobody can pick up and checks it every tick until a hit returns
 * true, it lands with no handler, or 100 ticks pass; then it is removed.
 */
public class ThrowItem {

	// A thrown egg's entity type, keyed by its Item (block hits) and its ItemStack (entity hits),
	// which every egg of one kind shares.
	private static HashMap<Object, EntityType> eggs = new HashMap<Object, EntityType>();

	public static HashMap<Object, EntityType> getEggs() {
		return eggs;
	}

	public ThrowItem(Plugin plugin, ItemStack stack, ThrowReason reason, final Player thrower, Location location,
			Vector velocity, final boolean hitEntities, final boolean hitBlocks) {
		final Item item = location.getWorld().dropItem(location, stack.clone());
		item.setVelocity(velocity);
		item.setPickupDelay(Integer.MAX_VALUE);
		if (stack.getData() instanceof SpawnEgg) {
			EntityType type = ((SpawnEgg) stack.getData()).getSpawnedType();
			eggs.put(item, type);
			eggs.put(item.getItemStack(), type);
		}
		final EntityHitEvent h = reason.handler;
		new BukkitRunnable() {
			int ticks = 0;

			@Override
			public void run() {
				boolean done = ++ticks > 100;
				if (!done && hitEntities && h != null) {
					for (Entity e : item.getNearbyEntities(1.5, 1.5, 1.5)) {
						if (e instanceof LivingEntity && !e.equals(thrower) && h.onHitByEntity(e, item)) {
							done = true;
							break;
						}
					}
				}
				if (!done && hitBlocks && item.isOnGround()) done = h == null || h.onHitByBlock(item);
				if (done) {
					// The Item's key goes; the shared ItemStack key stays for the eggs still flying.
					eggs.remove(item);
					item.remove();
					cancel();
				}
			}
		}.runTaskTimer(plugin, 0, 1);
	}
}
