// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffect(FireworkEffect effect);
	List<FireworkEffect> getEffects();
	int getPower();
	void setPower(int power);
}
