/*
 * Handles setlobbyspawn <map>. It looks up the game by name and stores the sender's current
 * location under the "lobby" key of that game's map, then confirms using the game's own name.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBMap;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Csetlobbyspawn extends ICommand{

	public Csetlobbyspawn()
	{
		super("setlobbyspawn", "scb.setlobbyspawn", 1, true);
	}
	
	public void onCommand(CommandSender cs, String[] strings)
	{	
		String mapName = strings[0];

		SCBGame game = ArenaManager.getGame(mapName);
		if (game == null)
		{
			cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
		}
		else
		{
			// This cast depends on the playerOnly flag passed to the constructor, which makes
			// CommandListener call this method only for Player senders.
			Player player = (Player) cs;
			SCBMap map = game.getMap();
			map.setLocation("lobby", player.getLocation());
			cs.sendMessage(Lang.MAP_SET_LOBBY.getString(true).replace("%m", game.getName()));
		}	
	}
	
}
