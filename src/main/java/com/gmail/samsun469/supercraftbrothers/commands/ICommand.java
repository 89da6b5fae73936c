package com.gmail.samsun469.supercraftbrothers.commands;

import org.bukkit.command.CommandSender;

/**
 * Provides the base for the top-level commands. Each subclass passes its label, permission node,
 * argument count and player-only flag to the constructor, and CommandListener reads these through
 * the getters before calling onCommand. For every command except scb, the argument count must
 * equal the number of typed arguments.
 */
public abstract class ICommand
{
	private String command;
	private String perm;
	private int args;
	private boolean playerOnly;
	
	public ICommand(String command, String perm, int args, boolean playerOnly)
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
