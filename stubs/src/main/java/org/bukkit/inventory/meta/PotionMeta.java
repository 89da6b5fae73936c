// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {
	boolean addCustomEffect(PotionEffect effect, boolean overwrite);
	List<PotionEffect> getCustomEffects();
}
