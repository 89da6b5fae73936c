// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;

	/**
	 * Public in this stub; Bukkit's own PluginCommand constructor is protected.
	 */
	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
		executor = (CommandExecutor) owner;
	}

	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor e) { executor = e == null ? (CommandExecutor) owner : e; }
}
