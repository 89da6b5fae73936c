// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerEvent extends Event {
	/**
	 * Shared by subclasses; Bukkit events each own one.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected final Player player;

	protected PlayerEvent(Player player) { this.player = player; }

	@Override
	public HandlerList getHandlers() { return handlers; }

	public Player getPlayer() { return player; }
}
