/*
 * Acts as the Bukkit executor for the plugin's top-level commands. It matches the typed label
 * against each registered ICommand, ignoring case. For a match it checks, in order, player-only,
 * permission and argument count before calling that command's onCommand. A failed check sends the
 * matching Lang message instead.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.managers.CommandManager;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor
{
	/**
	 * Both collections are read from CommandManager once, when this class is initialized; Cscb
	 * reads subcommands from here to dispatch /scb subcommands.
	 */
	public static Collection<ICommand> commands = CommandManager.getCommands().values();
	public static Collection<ISubCommand> subcommands = CommandManager.getSubCommands().values();
	
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args)
	{
		for (ICommand ic : commands)
		{
			if (ic.getCommand().equalsIgnoreCase(label))
			{
				// The scb command skips every check below and receives the raw arguments, because
				// Cscb performs its own per-subcommand checks.
				if (ic.getCommand().equalsIgnoreCase("scb"))
				{
					ic.onCommand(cs, args);
					return true;
				}
				if (ic.playerOnly())
				{
					if (cs instanceof Player)
					{
						if (cs.hasPermission(ic.getPerm()))
						{
							// The count must match exactly, so passing more arguments than
							// expected also produces the not-enough-arguments message.
							if (args.length == ic.getArgs())
							{
								ic.onCommand(cs, args);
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
				}
				else
				{
					if (cs.hasPermission(ic.getPerm()))
					{
						if (args.length == ic.getArgs())
						{
							ic.onCommand(cs, args);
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
			}
		}
		// Always returning true means Bukkit never prints the command's usage text, even when no
		// registered command matched.
		return true;
	}
}
