// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
	void callEvent(Event event);
	Plugin getPlugin(String name);
	Plugin[] getPlugins();
	void enablePlugin(Plugin plugin);
	void disablePlugin(Plugin plugin);
}
