// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	boolean isFlying();
	void setFlying(boolean value);
	int getFoodLevel();
	void setFoodLevel(int value);
	float getExhaustion();
	void setExhaustion(float value);
	float getExp();
	void setExp(float exp);
	int getLevel();
	void setLevel(int level);
	Scoreboard getScoreboard();
	void setScoreboard(Scoreboard scoreboard);
	void updateInventory();
}
