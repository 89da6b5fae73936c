/*
 * Handles the deletearena command, which takes one map name. It deletes the game through
 * ArenaManager only when a game with that name exists; otherwise it sends the map-not-found
 * message and changes nothing.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.command.CommandSender;

public class Cdeletearena extends ICommand
{
	public Cdeletearena()
	{
		super("deletearena", "scb.deletearena", 1, false);
	}
	
	public void onCommand(CommandSender cs, String[] strings)
	{		
		if (ArenaManager.getGame(strings[0]) == null)
		{
			cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
		}
		else
		{
			ArenaManager.deleteGame(strings[0]);
			cs.sendMessage(Lang.MAP_DELETED.getString(true));
		}
		
	}

}
