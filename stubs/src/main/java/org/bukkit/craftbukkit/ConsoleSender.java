// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/** The console: holds every permission; its messages are kept and printed. */
public class ConsoleSender implements CommandSender {
	public final List<String> messages = new ArrayList<String>();

	public void sendMessage(String m) {
		messages.add(m);
		System.out.println(ChatColor.stripColor(m));
	}

	public String getName() { return "CONSOLE"; }
	public boolean hasPermission(String node) { return true; }
	public boolean isOp() { return true; }
}
