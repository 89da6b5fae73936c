// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {
	private final List<ItemStack> drops;
	private int exp;

	public EntityDeathEvent(LivingEntity what, List<ItemStack> drops, int exp) {
		super(what);
		this.drops = drops;
		this.exp = exp;
	}

	@Override
	public LivingEntity getEntity() { return (LivingEntity) entity; }
	public List<ItemStack> getDrops() { return drops; }
	public int getDroppedExp() { return exp; }
	public void setDroppedExp(int e) { exp = e; }
}
