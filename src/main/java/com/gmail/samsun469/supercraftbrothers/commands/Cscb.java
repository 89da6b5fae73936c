/*
 * Handles /scb itself. With no arguments it prints a version and credits banner. Otherwise it
 * finds the subcommand whose name matches the first argument and applies player, permission and
 * minimum-argument checks. It then calls that subcommand with the remaining arguments, or reports
 * that no subcommand matched.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cscb extends ICommand
{

	public Cscb()
	{
		// The permission and argument count given here are never checked, because CommandListener
		// calls this command directly without validation.
		super("scb", "", 3, false);
	}
	
	@Override
	public void onCommand(CommandSender cs, String[] strings) {
		if (strings.length == 0)
		{
			cs.sendMessage("[§aSCB§r] v0.2.14-BETA");
			cs.sendMessage("§aDeveloped by: exampledev");
		}
		else
		{
			for (ISubCommand sc : CommandListener.subcommands)
			{
				if (sc.getCommand().equalsIgnoreCase(strings[0]))
				{
					// Taken together, these three cases reject a sender only when the subcommand
					// is player-only and the sender is not a Player.
					if ((sc.playerOnly() && cs instanceof Player) || (!sc.playerOnly() && cs instanceof Player) || (!sc.playerOnly() && !(cs instanceof Player)))
					{
						if (cs.hasPermission(sc.getPerm()))
						{
							// Unlike top-level commands, extra arguments are allowed here: the
							// count after the subcommand name only has to reach getArgs().
							if (strings.length - 1 >= sc.getArgs())
							{
								// Pass on the arguments without the subcommand name
								String[] args = new String[strings.length-1];
								// For example, "/scb debug game Arena1" gives strings [debug,
								// game, Arena1], which become args [game, Arena1]; any null entry
								// becomes an empty string.
								for (int i = 0; i < args.length; i++)
								{
									args[i] = new String();
									if (strings.length > (i+1))
									{
										if (strings[i + 1] != null)
										{
											args[i] = strings[i+1];
										}
									}
								}
								sc.onCommand(cs, args);
							}
							else
							{
								cs.sendMessage(Lang.COMMAND_NOT_ENOUGH_ARGS.getString(true));
							}
						}
						else
						{
							cs.sendMessage(Lang.COMMAND_NO_PERMISSION.getString(true));
						}
					}
					else
					{
						cs.sendMessage(Lang.COMMAND_PLAYER_ONLY.getString(true));
					}
					// The loop stops at the first matching subcommand, so the not-found message is
					// sent only when none matched.
					return;
				}
			}
			cs.sendMessage(Lang.COMMAND_NOT_FOUND.getString(true));
		}
	}
}
