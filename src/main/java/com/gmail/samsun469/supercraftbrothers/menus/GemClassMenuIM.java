/*
 * An icon menu whose clicks go to the player's own menu object, found by player name in
 * PlayerInteract.gcmmenus, which gets only the option name; removeFromList drops the player's open
 * mark for this kind.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.listeners.PlayerInteract;

import org.bukkit.entity.Player;

public class GemClassMenuIM extends IconMenu {

	public GemClassMenuIM(String title, int size, SuperCraftBrothers plugin) {
		super(title, size, plugin);
	}

	void click(Player p, int s, String n) {
		PlayerInteract.gcmmenus.get(p.getName()).onOptionClick(n);
	}

	public static void removeFromList(Player p) {
		players(GemClassMenuIM.class).remove(p.getName());
	}
}
