// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();
	Block getBlockAt(int x, int y, int z);
	Block getBlockAt(Location l);
	List<Entity> getEntities();
	Item dropItem(Location l, ItemStack item);
	Item dropItemNaturally(Location l, ItemStack item);
	<T extends Entity> T spawn(Location l, Class<T> type);
	Entity spawnEntity(Location l, EntityType type);
	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
	boolean createExplosion(Location l, float power);
	Location getSpawnLocation();
	boolean hasStorm();
	void setStorm(boolean storm);
}
