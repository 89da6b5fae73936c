// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() { return getClass().getSimpleName(); }

	public abstract HandlerList getHandlers();
}
