/*
 * Lets a player leave their game, replying GAME_NOT_IN when they have no SCB player record or no
 * current game.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SCleave extends ISubCommand {

	public SCleave() {
		super("leave", "scb.leave", 0, true);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		Player p = (Player) cs;
		SCBPlayer cBro = PlayerManager.getCraftBrother(p);
		if (cBro == null) {
			p.sendMessage(Lang.GAME_NOT_IN.getString(true));
		} else {
			SCBGame game = cBro.getCurrentGame();
			if (game == null) {
				p.sendMessage(Lang.GAME_NOT_IN.getString(true));
			} else if (game.isInGame()) {
				game.leaveGame(p, false);
			}
		}
	}

}
