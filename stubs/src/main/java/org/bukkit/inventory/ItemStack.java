// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.material.SpawnEgg;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private CraftMetaItem meta;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public void setType(Material t) { type = t; }
	public int getAmount() { return amount; }
	public void setAmount(int a) { amount = a; }
	public short getDurability() { return durability; }
	public void setDurability(short d) { durability = d; }
	/**
	 * Only spawn eggs get a MaterialData subclass here; Bukkit builds each material's own data
	 * class.
	 */
	public MaterialData getData() { return type == Material.MONSTER_EGG ? new SpawnEgg((byte) durability) : new MaterialData(type, (byte) durability); }
	public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? CraftMetaItem.of(type) : meta.clone(); }

	/**
	 * Always true here; Bukkit returns false when the meta cannot apply to the item's type.
	 */
	public boolean setItemMeta(ItemMeta m) {
		meta = m == null || ((CraftMetaItem) m).isEmpty() ? null : ((CraftMetaItem) m).clone();
		return true;
	}

	/**
	 * No checks here, unlike Bukkit, which throws IllegalArgumentException for an out-of-range
	 * level or an item the enchantment cannot go on.
	 */
	public void addEnchantment(Enchantment e, int level) { addUnsafeEnchantment(e, level); }

	public void addUnsafeEnchantment(Enchantment e, int level) {
		if (e == null) throw new IllegalArgumentException("Cannot add null enchantment");
		enchantments.put(e, level);
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> m) {
		for (Map.Entry<Enchantment, Integer> e : m.entrySet()) addUnsafeEnchantment(e.getKey(), e.getValue());
	}

	public int removeEnchantment(Enchantment e) {
		Integer l = enchantments.remove(e);
		return l == null ? 0 : l;
	}

	public Map<Enchantment, Integer> getEnchantments() { return new HashMap<Enchantment, Integer>(enchantments); }
	public boolean containsEnchantment(Enchantment e) { return enchantments.containsKey(e); }

	public int getEnchantmentLevel(Enchantment e) {
		Integer l = enchantments.get(e);
		return l == null ? 0 : l;
	}

	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && Objects.equals(meta, o.meta) && enchantments.equals(o.enchantments);
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount; }

	@Override
	public int hashCode() { return Objects.hash(type, amount, durability, meta, enchantments); }

	@Override
	public ItemStack clone() {
		try {
			ItemStack c = (ItemStack) super.clone();
			c.meta = meta == null ? null : meta.clone();
			c.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() { return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", " + durability : "") + (meta != null ? ", " + meta : "") + (enchantments.isEmpty() ? "" : ", " + enchantments) + "}"; }
}
