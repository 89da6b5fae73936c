// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	/**
	 * Unlike Bukkit, which rejects a null effect type, this stub stores it unchecked.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }

	@Override
	public boolean equals(Object o) {
		return o instanceof PotionEffect && type == ((PotionEffect) o).type && duration == ((PotionEffect) o).duration && amplifier == ((PotionEffect) o).amplifier;
	}

	@Override
	public int hashCode() { return Objects.hash(type, duration, amplifier); }

	@Override
	public String toString() { return type + (amplifier > 0 ? "x" + (amplifier + 1) : "") + ":" + duration + "t"; }
}
