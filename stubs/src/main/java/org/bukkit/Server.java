// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Player getPlayer(String name);
	Player[] getOnlinePlayers();
	int broadcastMessage(String message);
	BukkitScheduler getScheduler();
	PluginManager getPluginManager();
	ServicesManager getServicesManager();
	ScoreboardManager getScoreboardManager();
	OfflinePlayer getOfflinePlayer(String name);
	Inventory createInventory(InventoryHolder owner, int size, String title);
	Logger getLogger();
	String getVersion();
	File getUpdateFolderFile();
	World getWorld(String name);
}
