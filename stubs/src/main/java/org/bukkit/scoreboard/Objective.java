// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Objective {
	String getName();
	String getDisplayName();
	void setDisplayName(String name);
	DisplaySlot getDisplaySlot();
	void setDisplaySlot(DisplaySlot slot);
	Score getScore(OfflinePlayer player);
}
