/*
 * Starts an arena in one of two ways: a player with no argument starts their own current game at
 * once, while naming an arena starts that arena's lobby countdown and confirms it to the sender. A
 * console sender must name an arena, and without one gets MAP_NOT_FOUND.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCstart extends ISubCommand {

	public SCstart() {
		super("start", "scb.start", 0, false);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			SCBPlayer bro = PlayerManager.getCraftBrother(p);
			// Without an argument the player's own game is started directly with startGame,
			// skipping the lobby countdown, and no confirmation is sent.
			if(args.length == 0){
				if (bro == null || bro.getCurrentGame() == null) {
					p.sendMessage(Lang.GAME_NOT_IN.getString(true));
				} else bro.getCurrentGame().startGame();
			} else {
				if (ArenaManager.getGame(args[0]) != null) {
					ArenaManager.getGame(args[0]).startLobbyCountdown();
					cs.sendMessage(Lang.GAME_STARTED_ADMIN.getString(true));
				} else cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
			}
		} else {
			if(args.length == 0){
				cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
			} else {
				if (ArenaManager.getGame(args[0]) == null) {
					cs.sendMessage(Lang.MAP_NOT_FOUND.getString(true));
				} else {
					ArenaManager.getGame(args[0]).startLobbyCountdown();
					cs.sendMessage(Lang.GAME_STARTED_ADMIN.getString(true));
				}
			}
		}
	}

}
