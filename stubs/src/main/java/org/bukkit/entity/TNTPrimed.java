// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {}
