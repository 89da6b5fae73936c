// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.CraftPluginManager;

/** The plugin manager finds handlers by their parameter type; this only drops a listener's. */
public class HandlerList {
	public static void unregisterAll(Listener l) { ((CraftPluginManager) Bukkit.getPluginManager()).unregister(l); }
}
