/*
 * An icon menu whose clicks go to the player's entry in PlayerInteract.hsmenus with option name
 * and slot; removeFromList clears the player's open mark for this kind of menu alone.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerInteract;

import org.bukkit.entity.Player;

public class HatShopIM extends IconMenu {

	public HatShopIM(String title, int size, SuperCraftBrothers plugin) {
		super(title, size, plugin);
	}

	void click(Player p, int s, String n) {
		PlayerInteract.hsmenus.get(p.getName()).onOptionClick(n, s);
	}

	public static void removeFromList(Player p) {
		players(HatShopIM.class).remove(p.getName());
	}
}
