// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.scoreboard;

public interface Score {
	int getScore();
	void setScore(int score);
}
