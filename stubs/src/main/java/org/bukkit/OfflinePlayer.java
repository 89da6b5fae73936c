// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();

	default Player getPlayer() { return Bukkit.getServer().getPlayer(getName()); }

	default boolean isOnline() { return getPlayer() != null; }
}
