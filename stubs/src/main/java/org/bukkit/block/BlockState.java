// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {
	void setData(MaterialData data);
	boolean update();
}
