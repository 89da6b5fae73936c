// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package net.minecraft.server.v1_6_R3;

import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player) { playerConnection = new PlayerConnection(player); }
}
