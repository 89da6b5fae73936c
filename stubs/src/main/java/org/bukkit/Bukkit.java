// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Replaces any server already set, unlike Bukkit, whose setServer throws once a server has
	 * been set.
	 */
	public static void setServer(Server s) { server = s; }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static int broadcastMessage(String m) { return server.broadcastMessage(m); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static Inventory createInventory(InventoryHolder h, int size, String title) { return server.createInventory(h, size, title); }
	public static Logger getLogger() { return server.getLogger(); }
	public static World getWorld(String name) { return server.getWorld(name); }
}
