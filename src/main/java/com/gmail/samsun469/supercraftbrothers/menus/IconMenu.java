package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A chest menu of named options; each subclass hands a click on to its own menu class.
 */
public abstract class IconMenu implements Listener {
	// Names of the players with a menu of each kind open, by subclass.
	private static HashMap<Class<?>, Set<String>> open = new HashMap<Class<?>, Set<String>>();
	// The one menu of each kind that listens: the one opened last.
	private static HashMap<Class<?>, IconMenu> listening = new HashMap<Class<?>, IconMenu>();
	private SuperCraftBrothers plugin;
	private String title;
	private String[] names;
	private Inventory inv;

	public IconMenu(String title, int size, SuperCraftBrothers plugin) {
		this.title = title;
		names = new String[size];
		inv = Bukkit.createInventory(null, size, title);
		this.plugin = plugin;
	}

	static Set<String> players(Class<?> c) {
		if (!open.containsKey(c)) open.put(c, new HashSet<String>());
		return open.get(c);
	}

	public void setOption(int slot, ItemStack icon, String name, String... info) {
		ItemStack i = icon.clone();
		ItemMeta m = i.getItemMeta();
		m.setDisplayName(name);
		m.setLore(Arrays.asList(info));
		i.setItemMeta(m);
		inv.setItem(slot, i);
		names[slot] = name;
	}

	public void open(Player p) {
		p.openInventory(inv);
		players(getClass()).add(p.getName());
		// Registered again at each open, so a menu kept across a reload still listens.
		IconMenu last = listening.put(getClass(), this);
		if (last != null) HandlerList.unregisterAll(last);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	abstract void click(Player p, int slot, String name);

	/**
	 * The listening menu of a kind handles the clicks of every player with a menu of that kind open.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		int s = e.getRawSlot();
		Player p = (Player) e.getWhoClicked();
		if (title.equals(e.getInventory().getTitle()) && s >= 0 && s < names.length && names[s] != null
				&& players(getClass()).remove(p.getName())) {
			e.setCancelled(true);
			p.closeInventory();
			click(p, s, names[s]);
		}
	}
}
