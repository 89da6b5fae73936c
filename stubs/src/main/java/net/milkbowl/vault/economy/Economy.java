// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package net.milkbowl.vault.economy;

public interface Economy {
	EconomyResponse depositPlayer(String playerName, double amount);
}
