/*
 * Hooks for a thrown item hitting an entity or block; each returns whether it acted.
 */
package com.gmail.samsun469.supercraftbrothers.throwable;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public interface EntityHitEvent {
	
	public boolean onHitByEntity(Entity entity, Item item);
	
	public boolean onHitByBlock(Item item);

}
