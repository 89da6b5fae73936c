// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;

/** A block of its world; the world keeps one object per position it was asked for. */
public class CraftBlock implements Block {
	private final CraftWorld world;
	private final int x, y, z;
	Material type = Material.AIR;
	byte data;
	String[] lines = { "", "", "", "" };

	CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }

	/** A new type keeps the data; sign text goes with the old type. */
	public void setType(Material t) {
		if (t != type) lines = new String[] { "", "", "", "" };
		type = t;
	}

	public byte getData() { return data; }
	public BlockState getState() { return type == Material.WALL_SIGN || type == Material.SIGN_POST ? new CraftBlockState.Sign(this) : new CraftBlockState(this); }
	public Block getRelative(BlockFace f) { return world.getBlockAt(x + f.getModX(), y + f.getModY(), z + f.getModZ()); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	@Override
	public String toString() { return "CraftBlock{" + world.getName() + "," + x + "," + y + "," + z + "," + type + "}"; }
}
