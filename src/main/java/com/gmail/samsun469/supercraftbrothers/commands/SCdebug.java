/*
 * Handles the debug subcommand, which prints diagnostic information. With no arguments it shows
 * the plugin and server versions, the game count and usage hints. "games" lists the name of every
 * game, and "game <name>" shows one game's status, player counts and player names. "player <name>"
 * shows that player's rank, current game, gems, classes and hats.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class SCdebug extends ISubCommand{

	public SCdebug()
	{
		// A minimum of zero arguments lets Cscb pass any number of arguments through to this
		// method.
		super("debug", "", 0, false);
	}
	
	@Override
	public void onCommand(CommandSender cs, String[] strings) 
	{ 
		if (strings.length == 0)
		 { 
			 cs.sendMessage("[§aSCB§r] This server is running SCB version " + SuperCraftBrothers.getInstance().getDescription().getVersion()); 
			 cs.sendMessage("[§aSCB§r] Implementing Bukkit API " + SuperCraftBrothers.getInstance().getServer().getVersion().toString()); 
			 cs.sendMessage("[§aSCB§r] There are currently " + ArenaManager.getAllGames().size() + " games"); 
			 cs.sendMessage("[§aSCB§r] Type /scb debug games for more info on games"); 
			 cs.sendMessage("[§aSCB§r] Type /scb debug player <name> for more info on a player");
		 }
		else
		{
			// The first argument is compared without regard to case; any other value matches none
			// of the branches and sends nothing.
			if (strings[0].equalsIgnoreCase("games"))
			 {
				 List<String> gamenames = new ArrayList<>();
				 for (SCBGame game : ArenaManager.getAllGames())
				 {
					 gamenames.add(game.getName());
				 }
				 cs.sendMessage("[§aSCB§r] There are currently " + ArenaManager.getAllGames().size() + " games.");
				 cs.sendMessage("[§aSCB§r] The games are: "
						 + gamenames.toString().replace('[', ' ').replace(']', ' '));
				 cs.sendMessage("[§aSCB§r] Type /scb debug game <GameName> for more info on that arena");
				 return;
			 }
			else if (strings[0].equalsIgnoreCase("game"))
			 {
				 if (strings.length < 2 || strings[1] == null) 
				 { 
					 cs.sendMessage("[§aSCB§r] You did not specify a game!"); 
				 }
				 else if (ArenaManager.getGame(strings[1]) != null)
				 {
					List<String> igs = new ArrayList<String>();
					List<String> ig = new ArrayList<String>();
					SCBGame game = ArenaManager.getGame(strings[1]);
					// Map 0 includes spectators, map 1 only active players
					for (SCBPlayer bro : game.getHashMap(0).values())
			        {
			            if (bro.getPlayer() != null)
			            {
			                igs.add(bro.getPlayer().getName());
			            }
			        }
					
					for (SCBPlayer bro : game.getHashMap(1).values())
			        {
			            if (bro.getPlayer() != null)
			            {
			                ig.add(bro.getPlayer().getName());
			            }
			        }
					
					// If the game is neither in its lobby nor in progress, status stays null and
					// is printed as "null"; if both checks are true, "In Game" wins because it is
					// checked last.
					String status = null;
					if(game.isInLobby()){
						status = "In Lobby";
					}
					if(game.isInGame()){
						status = "In Game";
					}
					cs.sendMessage("[§aSCB§r] Game: " + game.getName());
					cs.sendMessage("[§aSCB§r] Status: " + status);
					// These counts include entries whose getPlayer() is null, while the name lists
					// below skip them, so a count can exceed the number of names shown.
					cs.sendMessage("[§aSCB§r] Players in the game (Includes spectation): " + game.getHashMap(0).size());
					cs.sendMessage("[§aSCB§r] Players in the game: " + game.getHashMap(1).size());
					cs.sendMessage("[§aSCB§r] Players in the game (Includes spectation): "
							+ igs.toString().replace('[', ' ').replace(']', ' '));
					cs.sendMessage("[§aSCB§r] Players in the game: "
							+ ig.toString().replace('[', ' ').replace(']', ' '));

				 }
				 else 
				 {
					 cs.sendMessage("[§aSCB§r] Game could not be found!");
				 }
				 
			 }
			else if (strings[0].equalsIgnoreCase("player"))
			 {
				 if (strings.length < 2 || strings[1] == null)
				 { 
					 cs.sendMessage("[§aSCB§r] You did not specify a player!");
				 }
				 else
				 {
					 cs.sendMessage("[§aSCB§r] Player: " + strings[1]);
					 // The rank name is printed only when it is non-null; otherwise INVALID is
					 // shown.
					 if (RankManager.getPlayerRank(strings[1]).getName() != null)
					 {
						 cs.sendMessage("[§aSCB§r] Rank: " + RankManager.getPlayerRank(strings[1]).getName()); 
					 }
					 else
					 {
						 cs.sendMessage("[§aSCB§r] Rank: INVALID");
					 }
					 // A non-null SCBPlayer from PlayerManager is what marks the player as being
					 // in a game, and the game name is then taken from that object.
					 cs.sendMessage("[§aSCB§r] Is in game: " + Boolean.toString(PlayerManager.getCraftBrother(strings[1]) != null));
					 if (PlayerManager.getCraftBrother(strings[1]) != null)
					 {
						 cs.sendMessage("[§aSCB§r] Game: " + PlayerManager.getCraftBrother(strings[1]).getCurrentGame().getName()); 
					 }
					 cs.sendMessage("[§aSCB§r] Gems: " + StatsManager.getPlayerGems(strings[1])); 
					 List<String> classes = StatsManager.getAllClasses(strings[1]);
					 List<String> hats = StatsManager.getAllHats(strings[1]);

					 cs.sendMessage("[§aSCB§r]" + classes.toString().replace('[', ' ').replace(']', ' ')); 
					 cs.sendMessage("[§aSCB§r]" + hats.toString().replace('[', ' ').replace(']', ' ')); 
				 }
				 
			 }
		}
	
	}
	
}
