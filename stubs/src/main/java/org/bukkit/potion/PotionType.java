// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.potion;

public enum PotionType {
	SPEED(2), POISON(4), WEAKNESS(8), SLOWNESS(10), INSTANT_DAMAGE(12);

	private final int damageValue;

	PotionType(int damageValue) { this.damageValue = damageValue; }

	public int getDamageValue() { return damageValue; }
}
