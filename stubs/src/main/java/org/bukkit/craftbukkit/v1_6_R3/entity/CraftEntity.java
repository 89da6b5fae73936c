// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

/** An entity of a world, listed in it from creation until removed. */
public class CraftEntity implements Entity {
	private static int ids;
	private final int id = ++ids;
	private final EntityType type;
	protected Location loc;
	protected Vector velocity = new Vector();
	protected boolean dead, onGround;
	private int fireTicks;
	private EntityDamageEvent lastCause;

	public CraftEntity(EntityType type, Location at) {
		this.type = type;
		loc = at.clone();
		world().entities.add(this);
	}

	protected CraftWorld world() { return (CraftWorld) loc.getWorld(); }

	/** A new entity of the stand-in class that implements the asked type. */
	public static Entity spawn(Location l, Class<?> c) {
		if (c.isAssignableFrom(CraftArrow.class)) return new CraftArrow(l);
		if (c.isAssignableFrom(CraftEgg.class)) return new CraftEgg(l);
		if (c.isAssignableFrom(CraftSmallFireball.class)) return new CraftSmallFireball(l);
		if (c.isAssignableFrom(CraftWitherSkull.class)) return new CraftWitherSkull(l);
		if (c.isAssignableFrom(CraftThrownPotion.class)) return new CraftThrownPotion(l);
		if (c.isAssignableFrom(CraftFirework.class)) return new CraftFirework(l);
		if (c.isAssignableFrom(CraftTNTPrimed.class)) return new CraftTNTPrimed(l);
		throw new IllegalArgumentException("Cannot spawn an entity for " + c.getName());
	}

	public Location getLocation() { return loc.clone(); }
	public World getWorld() { return loc.getWorld(); }

	public boolean teleport(Location l) {
		CraftWorld from = world();
		loc = l.clone();
		if (from != l.getWorld()) {
			from.entities.remove(this);
			world().entities.add(this);
		}
		onGround = false;
		return true;
	}

	public boolean teleport(Entity e) { return teleport(e.getLocation()); }
	public Vector getVelocity() { return velocity.clone(); }

	public void setVelocity(Vector v) {
		velocity = v.clone();
		onGround = false;
	}

	/** Others in this world within the box of half sizes x, y, z around this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> r = new ArrayList<Entity>();
		for (Entity e : world().entities) {
			Location o = ((CraftEntity) e).loc;
			if (e != this && Math.abs(o.getX() - loc.getX()) <= x && Math.abs(o.getY() - loc.getY()) <= y && Math.abs(o.getZ() - loc.getZ()) <= z) r.add(e);
		}
		return r;
	}

	/**
	 * Only CraftItem.move sets this true, so any other entity reports false here, unlike the host.
	 */
	public boolean isOnGround() { return onGround; }
	public int getEntityId() { return id; }
	public EntityType getType() { return type; }

	public void remove() {
		dead = true;
		world().entities.remove(this);
	}

	public boolean isDead() { return dead; }
	public boolean isValid() { return !dead && world().entities.contains(this); }
	/**
	 * Fire ticks never count down here, while the host lowers them each tick.
	 */
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int t) { fireTicks = t; }
	public EntityDamageEvent getLastDamageCause() { return lastCause; }
	public void setLastDamageCause(EntityDamageEvent e) { lastCause = e; }

	@Override
	public String toString() { return getClass().getSimpleName() + "{" + type + "," + loc + "}"; }

	/** A dropped item; each tick it moves by its velocity and stops on the first non-air block. */
	public static class CraftItem extends CraftEntity implements Item {
		private ItemStack stack;
		/**
		 * This starts at 0, so the item can be picked up at once, whereas the host's dropItem
		 * starts it at 10.
		 */
		private int pickupDelay;

		public CraftItem(Location l, ItemStack stack) {
			super(EntityType.DROPPED_ITEM, l);
			this.stack = stack;
		}

		public ItemStack getItemStack() { return stack.clone(); }
		public int getPickupDelay() { return pickupDelay; }
		public void setPickupDelay(int d) { pickupDelay = d; }

		public void move() {
			if (onGround || dead) return;
			Vector v = velocity;
			int n = (int) Math.ceil(v.length() / 0.25) + 1;
			for (int i = 1; i <= n; i++) {
				Location p = loc.clone().add(v.clone().multiply((double) i / n));
				if (world().typeAt(p.getBlockX(), p.getBlockY(), p.getBlockZ()) != Material.AIR) {
					p.setY(Math.max(0, p.getBlockY() + 1));
					loc = p;
					velocity = new Vector();
					onGround = true;
					return;
				}
			}
			// Velocity only loses 0.04 of y each tick and has no drag, while the host also slows
			// items every tick.
			loc.add(v);
			v.setY(v.getY() - 0.04);
		}
	}

	public static class CraftProjectile extends CraftEntity implements Projectile {
		private LivingEntity shooter;

		public CraftProjectile(EntityType t, Location l) { super(t, l); }

		public LivingEntity getShooter() { return shooter; }
		public void setShooter(LivingEntity s) { shooter = s; }
	}

	public static class CraftArrow extends CraftProjectile implements Arrow {
		public CraftArrow(Location l) { super(EntityType.ARROW, l); }
	}

	public static class CraftEgg extends CraftProjectile implements Egg {
		public CraftEgg(Location l) { super(EntityType.EGG, l); }
	}

	public static class CraftSmallFireball extends CraftProjectile implements SmallFireball {
		public CraftSmallFireball(Location l) { super(EntityType.SMALL_FIREBALL, l); }
	}

	public static class CraftWitherSkull extends CraftProjectile implements WitherSkull {
		public CraftWitherSkull(Location l) { super(EntityType.WITHER_SKULL, l); }
	}

	public static class CraftThrownPotion extends CraftProjectile implements ThrownPotion {
		private ItemStack item = new ItemStack(Material.POTION);

		public CraftThrownPotion(Location l) { super(EntityType.SPLASH_POTION, l); }

		public ItemStack getItem() { return item.clone(); }
		public void setItem(ItemStack i) { item = i.clone(); }
	}

	public static class CraftFirework extends CraftEntity implements Firework {
		private FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();

		public CraftFirework(Location l) { super(EntityType.FIREWORK, l); }

		public FireworkMeta getFireworkMeta() { return (FireworkMeta) meta.clone(); }
		public void setFireworkMeta(FireworkMeta m) { meta = (FireworkMeta) m.clone(); }
	}

	public static class CraftTNTPrimed extends CraftEntity implements TNTPrimed {
		public CraftTNTPrimed(Location l) { super(EntityType.PRIMED_TNT, l); }
	}
}
