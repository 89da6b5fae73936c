// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
	private final Egg egg;
	/**
	 * Stub lacks Bukkit's setNumHatches and setHatchingType, so both stay fixed.
	 */
	private boolean hatching;
	private byte hatches;
	private EntityType type;

	public PlayerEggThrowEvent(Player player, Egg egg, boolean hatching, byte hatches, EntityType type) {
		super(player);
		this.egg = egg;
		this.hatching = hatching;
		this.hatches = hatches;
		this.type = type;
	}

	public Egg getEgg() { return egg; }
	public boolean isHatching() { return hatching; }
	public void setHatching(boolean h) { hatching = h; }
	public byte getNumHatches() { return hatches; }
	public EntityType getHatchingType() { return type; }
}
