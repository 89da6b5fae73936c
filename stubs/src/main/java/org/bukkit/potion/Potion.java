// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private final int level;
	private boolean splash;

	public Potion(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	public Potion splash() {
		splash = true;
		return this;
	}

	/** The item's damage value: type, tier bit 0x20 for level 2, splash bit 0x4000. */
	public short toDamageValue() { return (short) (type.getDamageValue() | (level - 1) << 5 | (splash ? 0x4000 : 0)); }

	public void apply(ItemStack to) { to.setDurability(toDamageValue()); }
}
