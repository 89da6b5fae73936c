/*
 * Stops an arena through stopGame: a player with no argument stops their own current game, and any
 * sender who names an arena stops that one and gets GAME_STOPPED_ADMIN_MESSAGE. A console sender
 * without an argument gets MAP_NOT_FOUND.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCstop extends ISubCommand {

	public SCstop() {
		super("stop", "scb.stop", 0, false);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			SCBPlayer bro = PlayerManager.getCraftBrother(p);
			// A player who stops their own game gets no confirmation, unlike when naming an arena.
			if(args.length == 0){
				if (bro == null || bro.getCurrentGame() == null) {
					p.sendMessage(Lang.GAME_NOT_IN.getString(true));
				} else bro.getCurrentGame().stopGame();
			} else {
				if (ArenaManager.getGame(args[0]) != null) {
					ArenaManager.getGame(args[0]).stopGame();
					cs.sendMessage(Lang.GAME_STOPPED_ADMIN_MESSAGE.getString(true));
				} else cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
			}
		} else {
			if(args.length == 0){
				cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
			} else {
				// An unknown arena name gets MAP_NOT_FOUND from either sender type.
				if (ArenaManager.getGame(args[0]) == null) {
					cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
				} else {
					ArenaManager.getGame(args[0]).stopGame();
					cs.sendMessage(Lang.GAME_STOPPED_ADMIN_MESSAGE.getString(true));
				}
			}
		}
	}

}
