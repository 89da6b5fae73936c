// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Health 0 to 20 (0 kills), last damage and potion effects, which do not run out. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	protected double health = 20, lastDamage;
	protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public CraftLivingEntity(EntityType type, Location at) { super(type, at); }

	public double getHealth() { return health; }

	public void setHealth(double h) {
		if (h < 0 || h > 20) throw new IllegalArgumentException("Health must be between 0 and 20");
		health = h;
		if (h == 0 && !dead) die();
	}

	protected void die() { dead = true; }

	public double getLastDamage() { return lastDamage; }
	public void setLastDamage(double d) { lastDamage = d; }
	/**
	 * Eye height is 1.62 for every type, where the host uses each entity's own head height.
	 */
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

	/** At the eye, flying where the entity looks, with this shooter. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> c) {
		Location eye = getEyeLocation();
		T p = c.cast(spawn(eye, c));
		p.setShooter(this);
		p.setVelocity(eye.getDirection().multiply(1.5));
		return p;
	}

	public boolean addPotionEffect(PotionEffect e) { return addPotionEffect(e, false); }

	public boolean addPotionEffect(PotionEffect e, boolean force) {
		if (effects.containsKey(e.getType()) && !force) return false;
		effects.put(e.getType(), e);
		return true;
	}

	public void removePotionEffect(PotionEffectType t) { effects.remove(t); }
	public boolean hasPotionEffect(PotionEffectType t) { return effects.containsKey(t); }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }
}
