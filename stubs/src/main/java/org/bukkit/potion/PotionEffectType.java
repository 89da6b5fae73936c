// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
	private static final Map<String, PotionEffectType> byName = new HashMap<String, PotionEffectType>();
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), SLOW = new PotionEffectType("SLOW"),
			INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"), HEAL = new PotionEffectType("HEAL"), HARM = new PotionEffectType("HARM"),
			JUMP = new PotionEffectType("JUMP"), CONFUSION = new PotionEffectType("CONFUSION"), REGENERATION = new PotionEffectType("REGENERATION"),
			DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"), FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE"),
			INVISIBILITY = new PotionEffectType("INVISIBILITY"), BLINDNESS = new PotionEffectType("BLINDNESS"),
			WEAKNESS = new PotionEffectType("WEAKNESS"), POISON = new PotionEffectType("POISON"), WITHER = new PotionEffectType("WITHER");
	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
		byName.put(name, this);
	}

	/**
	 * Matches the exact constant name and gives null for null; Bukkit lowercases the name, so case
	 * is ignored, and it rejects null.
	 */
	public static PotionEffectType getByName(String name) { return byName.get(name); }

	@Override
	public String toString() { return "PotionEffectType[" + name + "]"; }
}
