// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	String getName();
	PluginDescriptionFile getDescription();
	Logger getLogger();
	boolean isEnabled();
	void onEnable();
	void onDisable();
}
