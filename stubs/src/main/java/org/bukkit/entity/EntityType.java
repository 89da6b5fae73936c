// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

/**
 * Fewer constants than Bukkit, so more ids give null.
 */
public enum EntityType {
	DROPPED_ITEM(1), EGG(7), ARROW(10), SMALL_FIREBALL(13), SPLASH_POTION(16), WITHER_SKULL(19), PRIMED_TNT(20), FIREWORK(22),
	CREEPER(50), SKELETON(51), ZOMBIE(54), PIG_ZOMBIE(57), SILVERFISH(60), CHICKEN(93), OCELOT(98), PLAYER(-1);

	private final int id;

	EntityType(int id) { this.id = id; }

	public static EntityType fromId(int id) {
		for (EntityType t : values()) if (t.id == id && id >= 0) return t;
		return null;
	}
}
