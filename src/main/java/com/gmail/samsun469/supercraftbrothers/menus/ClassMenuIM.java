/*
 * A class menu whose clicks are passed, with player, slot and option name, to the static
 * ClassMenu.onOptionClick; removeFromList drops the player from this kind's open set, so IconMenu
 * ignores their later clicks.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import org.bukkit.entity.Player;

public class ClassMenuIM extends IconMenu {

	public ClassMenuIM(String title, int size, SuperCraftBrothers plugin) {
		super(title, size, plugin);
	}

	void click(Player p, int s, String n) {
		ClassMenu.onOptionClick(p, s, n);
	}

	public static void removeFromList(Player p) {
		players(ClassMenuIM.class).remove(p.getName());
	}
}
