// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class SpawnEgg extends MaterialData {
	public SpawnEgg(byte data) { super(Material.MONSTER_EGG, data); }

	public EntityType getSpawnedType() { return EntityType.fromId(getData()); }
}
