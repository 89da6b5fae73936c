// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	Material getType();
	void setType(Material type);
	byte getData();
	BlockState getState();
	Block getRelative(BlockFace face);
	Location getLocation();
	World getWorld();
	int getX();
	int getY();
	int getZ();
}
