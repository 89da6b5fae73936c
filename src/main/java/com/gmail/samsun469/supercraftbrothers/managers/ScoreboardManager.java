package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SCBRank;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Builds a per-player sidebar showing the player's name, rank and gem count.
 */
public class ScoreboardManager {
	
	/**
	 * Does nothing when scoreboards are off in config or when the player is null. Each call builds
	 * a new board that replaces the old one, so it is called again after each change.
	 */
	public static void addPlayer(Player player) {
		
		if (!ConfigManager.scoreboard) return;
		if (player == null) return;
		
		String sp = player.getName();
		
		// Create a new scoreboard
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// A rank that is unset or not loaded shows as it stands in the player file.
		SCBRank rank = RankManager.getPlayerRank(player.getName());
		String srank = rank != null ? rank.getName() : SuperCraftBrothers.getInstance().getPlayerConfig(sp).getString("rank");
		int gems = StatsManager.getPlayerGems(player.getName());
		
		// Register the objective holding the gems count
		Objective objective = board.registerNewObjective("gems", "dummy");
		
		// Make sure to display the objective properly
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(sp + " (" + srank + ") ");
		
		// The sidebar row is labelled "Gems:" through an offline-player entry of that name.
		Score score = objective.getScore(Bukkit.getOfflinePlayer("Gems:"));
		score.setScore(gems);
		
		if (player == null || player.getName() == null) return;
		player.setScoreboard(board);
	}
}
