/*
 * Reloads the plugin's configuration through the plugin singleton's reloadCfg and sends the sender
 * no reply.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import org.bukkit.command.CommandSender;

public class SCreload extends ISubCommand {

	public SCreload() {
		super("reload", "scb.reload", 0, false);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		SuperCraftBrothers.getInstance().reloadCfg();
		
	}

}
