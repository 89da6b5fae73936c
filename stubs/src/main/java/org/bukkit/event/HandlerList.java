// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event;

/** Kept for the API's shape: the plugin manager finds handlers by their parameter type. */
public class HandlerList {}
