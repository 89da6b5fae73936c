// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) { this.name = name; }

	public String getName() { return name; }
}
