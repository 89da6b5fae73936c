// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin;

public enum ServicePriority { Lowest, Low, Normal, High, Highest }
