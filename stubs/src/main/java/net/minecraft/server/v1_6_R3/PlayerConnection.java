// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package net.minecraft.server.v1_6_R3;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) { this.player = player; }

	public void a(Packet205ClientCommand packet) {
		if (packet.a == 1) player.respawn();
	}
}
