// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String node);
	boolean isOp();
}
