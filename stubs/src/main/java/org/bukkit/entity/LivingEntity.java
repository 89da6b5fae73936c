// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	double getHealth();
	void setHealth(double health);
	double getLastDamage();
	void setLastDamage(double damage);
	Location getEyeLocation();
	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
	boolean addPotionEffect(PotionEffect effect);
	boolean addPotionEffect(PotionEffect effect, boolean force);
	void removePotionEffect(PotionEffectType type);
	boolean hasPotionEffect(PotionEffectType type);
	Collection<PotionEffect> getActivePotionEffects();
}
