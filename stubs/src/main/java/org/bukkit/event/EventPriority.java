// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
