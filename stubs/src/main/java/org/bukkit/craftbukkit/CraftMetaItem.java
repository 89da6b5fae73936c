// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

/** Item meta as a map of properties; books, potions and fireworks add their own. */
public class CraftMetaItem implements ItemMeta {
	protected Map<String, Object> p = new HashMap<String, Object>();

	public static CraftMetaItem of(Material m) {
		return m == Material.WRITTEN_BOOK ? new Book() : m == Material.POTION ? new Potion() : m == Material.FIREWORK ? new Firework() : new CraftMetaItem();
	}

	protected void put(String k, Object v) {
		if (v == null || v instanceof List && ((List<?>) v).isEmpty()) p.remove(k);
		else p.put(k, v instanceof List ? new ArrayList<Object>((List<?>) v) : v);
	}

	@SuppressWarnings("unchecked")
	protected <T> List<T> list(String k) {
		List<T> l = (List<T>) p.get(k);
		return l == null ? new ArrayList<T>() : new ArrayList<T>(l);
	}

	public boolean isEmpty() { return p.isEmpty(); }
	/**
	 * An empty name counts as a display name here, while the host treats null and empty alike as
	 * none.
	 */
	public boolean hasDisplayName() { return p.containsKey("name"); }
	public String getDisplayName() { return (String) p.get("name"); }
	public void setDisplayName(String name) { put("name", name); }
	public boolean hasLore() { return p.containsKey("lore"); }
	public List<String> getLore() { return hasLore() ? this.<String>list("lore") : null; }
	public void setLore(List<String> lore) { put("lore", lore); }

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem c = (CraftMetaItem) super.clone();
			c.p = new HashMap<String, Object>();
			for (Map.Entry<String, Object> e : p.entrySet()) c.put(e.getKey(), e.getValue());
			return c;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) { return o != null && o.getClass() == getClass() && p.equals(((CraftMetaItem) o).p); }

	@Override
	public int hashCode() { return p.hashCode(); }

	@Override
	public String toString() { return p.toString(); }

	public static class Book extends CraftMetaItem implements BookMeta {
		public String getTitle() { return (String) p.get("title"); }
		/**
		 * A title of any length is taken and true is given, while the host gives false for a title
		 * over its length limit.
		 */
		public boolean setTitle(String t) { put("title", t); return true; }
		public String getAuthor() { return (String) p.get("author"); }
		public void setAuthor(String a) { put("author", a); }
		public List<String> getPages() { return list("pages"); }
		public void setPages(List<String> pages) { put("pages", pages); }

		public void addPage(String... pages) {
			List<String> l = list("pages");
			l.addAll(Arrays.asList(pages));
			put("pages", l);
		}
	}

	public static class Potion extends CraftMetaItem implements PotionMeta {
		public List<PotionEffect> getCustomEffects() { return list("effects"); }

		public boolean addCustomEffect(PotionEffect e, boolean overwrite) {
			List<PotionEffect> l = list("effects");
			for (int i = 0; i < l.size(); i++)
				if (l.get(i).getType() == e.getType()) {
					if (!overwrite) return false;
					l.remove(i);
				}
			l.add(e);
			put("effects", l);
			return true;
		}
	}

	public static class Firework extends CraftMetaItem implements FireworkMeta {
		public List<FireworkEffect> getEffects() { return list("effects"); }

		public void addEffect(FireworkEffect e) {
			List<FireworkEffect> l = list("effects");
			l.add(e);
			put("effects", l);
		}

		public int getPower() { return p.containsKey("power") ? (Integer) p.get("power") : 0; }
		/**
		 * Any power is kept here, while the host throws IllegalArgumentException for a power below
		 * 0 or above 127.
		 */
		public void setPower(int power) { put("power", power == 0 ? null : power); }
	}
}
