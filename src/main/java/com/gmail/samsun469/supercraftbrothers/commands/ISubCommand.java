package com.gmail.samsun469.supercraftbrothers.commands;

import org.bukkit.command.CommandSender;

/**
 * Provides the base for /scb subcommands. Each one holds a name, permission node, minimum argument
 * count and player-only flag, which Cscb checks before calling onCommand. The argument count is
 * compared against the arguments that follow the subcommand name, and onCommand receives only
 * those arguments.
 */
public abstract class ISubCommand
{
	private String command;
	private String perm;
	private int args;
	private boolean playerOnly;
	
	public ISubCommand(String command, String perm, int args, boolean playerOnly)
	{
		this.command = command;
		this.perm = perm;
		this.args = args;
		this.playerOnly = playerOnly;
	}

	public String getCommand()
	{
		return command;
	}

	public String getPerm()
	{
		return perm;
	}

	public int getArgs()
	{
		return args;
	}

	public boolean playerOnly()
	{
		return playerOnly;
	}
	
	public abstract void onCommand(CommandSender cs, String[] strings);
}
