// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	boolean teleport(Entity destination);
	Vector getVelocity();
	void setVelocity(Vector velocity);
	List<Entity> getNearbyEntities(double x, double y, double z);
	boolean isOnGround();
	int getEntityId();
	EntityType getType();
	void remove();
	boolean isDead();
	boolean isValid();
	int getFireTicks();
	void setFireTicks(int ticks);
	EntityDamageEvent getLastDamageCause();
	void setLastDamageCause(EntityDamageEvent event);
}
