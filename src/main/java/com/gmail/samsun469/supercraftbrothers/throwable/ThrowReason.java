package com.gmail.samsun469.supercraftbrothers.throwable;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

/**
 * What was thrown, and the handler of its hits; a null handler only lands.
 */
public enum ThrowReason {
	DWELLER(new DwellerBone()),
	// Tnt explodes where it hits or lands.
	TNT(new EntityHitEvent() {
		public boolean onHitByEntity(Entity entity, Item item) {
			return onHitByBlock(item);
		}

		public boolean onHitByBlock(Item item) {
			Location l = item.getLocation();
			l.getWorld().createExplosion(l.getX(), l.getY(), l.getZ(), 3F, false, false);
			return true;
		}
	}),
	SPAWNEGG(new Spawnegg()),
	SETHDIODE(new SethDiode()),
	SETHCOMPARATOR(null),
	SETHREDSTONE(null);

	public final EntityHitEvent handler;

	ThrowReason(EntityHitEvent handler) {
		this.handler = handler;
	}
}
