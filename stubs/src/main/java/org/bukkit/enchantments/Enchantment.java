// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();
	/**
	 * Only these ten exist here, so getByName of any other host enchantment name gives null.
	 */
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL"), THORNS = new Enchantment("THORNS"),
			DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), KNOCKBACK = new Enchantment("KNOCKBACK"), FIRE_ASPECT = new Enchantment("FIRE_ASPECT"),
			DURABILITY = new Enchantment("DURABILITY"), ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE"),
			ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK"), ARROW_FIRE = new Enchantment("ARROW_FIRE"),
			ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
	private final String name;

	private Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}

	public static Enchantment getByName(String name) { return byName.get(name); }

	@Override
	public String toString() { return "Enchantment[" + name + "]"; }
}
