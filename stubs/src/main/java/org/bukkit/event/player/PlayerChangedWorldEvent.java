// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
	public PlayerChangedWorldEvent(Player player) { super(player); }
}
