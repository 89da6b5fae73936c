// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	/**
	 * Only these two causes exist in this stub; Bukkit's DamageCause has many more.
	 */
	public enum DamageCause { ENTITY_ATTACK, FALL }

	private boolean cancel;

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean c) { cancel = c; }
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		super(damagee);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() { return cause; }
	public double getDamage() { return damage; }
}
