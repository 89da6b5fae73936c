/*
 * Handles givegem <player> <amount>. It parses the amount as an integer and passes the player name
 * and that number to StatsManager.setPlayerGems, then confirms with %p replaced by the player
 * name.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import org.bukkit.command.CommandSender;

public class Cgivegem extends ICommand
{
	public Cgivegem()
	{
		super("givegem", "scb.givegem", 2, false);
	}
	
	public void onCommand(CommandSender cs, String[] strings)
	{		
		int g = 0;
		try
        {
			g = Integer.parseInt(strings[1]);
        }
        catch (NumberFormatException e)
        {
        	// On a non-integer amount such as "ten", the method returns here, so no gem value is
        	// written.
        	cs.sendMessage(Lang.INVALID_NUMBER.getString(true).replace("%n", strings[1]));
        	return;
        }
		StatsManager.setPlayerGems(strings[0], g, 1, 0);
		cs.sendMessage(Lang.GEMS_UPDATED.getString(true).replace("%p", strings[0]));
	}

}
