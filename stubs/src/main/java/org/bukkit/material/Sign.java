// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.material;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(Material type) { super(type); }

	/** Wall signs store 2..5 for north, south, west, east; posts a rotation of 0..15. */
	public void setFacingDirection(BlockFace face) {
		int i = Arrays.asList(BlockFace.NORTH, BlockFace.SOUTH, BlockFace.WEST, BlockFace.EAST).indexOf(face);
		if (i >= 0) setData((byte) (getItemType() == Material.WALL_SIGN ? i + 2 : new int[] { 8, 0, 4, 12 }[i]));
	}
}
