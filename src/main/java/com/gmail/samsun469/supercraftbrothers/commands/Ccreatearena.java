/*
 * Handles the createarena command, which takes a single map name. If ArenaManager already returns
 * a game for that name, it sends the already-exists message; otherwise it creates the game and
 * confirms. Both messages have %m replaced by the name.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.command.CommandSender;

public class Ccreatearena extends ICommand{
	public Ccreatearena()
	{
		super("createarena", "scb.createarena", 1, false);
	}
	
	/**
	 * Reading strings[0] relies on CommandListener having already checked that exactly one
	 * argument was given.
	 */
	public void onCommand(CommandSender cs, String[] strings)
	{		
		if (ArenaManager.getGame(strings[0]) != null)
		{
			cs.sendMessage(Lang.MAP_EXISTS_NOT_MADE.getString(true).replace("%m", strings[0]));
		}
		else
		{
			ArenaManager.createGame(strings[0]);
			cs.sendMessage(Lang.MAP_CREATED.getString(true).replace("%m", strings[0]));
		}
	}
	
}
