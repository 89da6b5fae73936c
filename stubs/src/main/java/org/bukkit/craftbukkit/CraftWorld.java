// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

/** Blocks by position (air unless set), the entities in the world and the explosions made there. */
public class CraftWorld implements World {
	private final String name;
	private final Map<List<Integer>, CraftBlock> blocks = new HashMap<List<Integer>, CraftBlock>();
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<Location> explosions = new ArrayList<Location>();
	private boolean storm;

	public CraftWorld(String name) { this.name = name; }

	public String getName() { return name; }

	public CraftBlock getBlockAt(int x, int y, int z) {
		List<Integer> k = Arrays.asList(x, y, z);
		CraftBlock b = blocks.get(k);
		if (b == null) blocks.put(k, b = new CraftBlock(this, x, y, z));
		return b;
	}

	public CraftBlock getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	/** The type at a position, without keeping a block for it; below y 0 counts as ground. */
	public Material typeAt(int x, int y, int z) {
		CraftBlock b = blocks.get(Arrays.asList(x, y, z));
		return y < 0 ? Material.STONE : b == null ? Material.AIR : b.type;
	}

	public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }
	public Item dropItem(Location l, ItemStack item) { return new CraftEntity.CraftItem(l, item.clone()); }
	/**
	 * This gives the same spot as dropItem, while the host adds a small random offset.
	 */
	public Item dropItemNaturally(Location l, ItemStack item) { return dropItem(l, item); }
	public <T extends Entity> T spawn(Location l, Class<T> type) { return type.cast(CraftEntity.spawn(l, type)); }
	/**
	 * This always makes a plain CraftLivingEntity, where the host makes the class matching the
	 * type.
	 */
	public Entity spawnEntity(Location l, EntityType type) { return new CraftLivingEntity(type, l); }

	/**
	 * Only the location is recorded here; power, setFire and breakBlocks are ignored and nothing
	 * is damaged, unlike the host.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		explosions.add(new Location(this, x, y, z));
		return true;
	}

	public boolean createExplosion(Location l, float power) { return createExplosion(l.getX(), l.getY(), l.getZ(), power, false, true); }
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
	public boolean hasStorm() { return storm; }

	public void setStorm(boolean to) {
		if (!CraftServer.call(new WeatherChangeEvent(this, to)).isCancelled()) storm = to;
	}

	/** Client action: an entity explodes; unless cancelled the event's blocks become air. */
	public EntityExplodeEvent explode(Entity source, Location at, List<Block> blocks) {
		EntityExplodeEvent e = CraftServer.call(new EntityExplodeEvent(source, at, new ArrayList<Block>(blocks)));
		if (!e.isCancelled()) for (Block b : e.blockList()) b.setType(Material.AIR);
		return e;
	}

	/** Client action: a projectile lands. */
	public ProjectileHitEvent land(Projectile p) { return CraftServer.call(new ProjectileHitEvent(p)); }

	/** Dropped and thrown items move. */
	public void tick() {
		// Only dropped items move; projectiles and other entities stay where they are, unlike on
		// the host.
		for (Entity e : new ArrayList<Entity>(entities)) if (e instanceof CraftEntity.CraftItem) ((CraftEntity.CraftItem) e).move();
	}

	@Override
	public String toString() { return "CraftWorld{name=" + name + "}"; }
}
