/*
 * Forces a named online player through a respawn by handing a client-command packet to the server
 * side of their connection.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.Lang;

import net.minecraft.server.v1_6_R3.Packet205ClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;

public class SCfr extends ISubCommand {

	public SCfr() {
		super("fr", "scb.forcerespawn", 1, false);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		if(Bukkit.getPlayer(args[0]) == null){
			cs.sendMessage(Lang.PLAYER_NOT_FOUND.getString(true));
			return;
		}
		final Packet205ClientCommand packet = new Packet205ClientCommand();
        final CraftPlayer cp = (CraftPlayer) Bukkit.getPlayer(args[0]);
        packet.a = 1;
        if (cp != null) {
            // Calling the connection's handler directly makes the server process the packet as
            // though the player's own client had sent it.
            cp.getHandle().playerConnection.a(packet);
        }
	}
}
