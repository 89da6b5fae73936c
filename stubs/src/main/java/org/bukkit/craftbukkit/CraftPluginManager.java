// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Handlers are keyed by their one parameter type and get every event assignable to it. */
public class CraftPluginManager implements PluginManager {
	private final CraftServer server;
	final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final Listener listener;
		final Plugin plugin;
		final Method method;
		final EventHandler info;

		Handler(Listener l, Plugin p, Method m) {
			listener = l;
			plugin = p;
			method = m;
			info = m.getAnnotation(EventHandler.class);
		}
	}

	CraftPluginManager(CraftServer server) { this.server = server; }

	/**
	 * This works whether or not the plugin is enabled, while the host throws
	 * IllegalPluginAccessException for a plugin that is not enabled.
	 */
	public void registerEvents(Listener l, Plugin p) {
		Set<Method> ms = new LinkedHashSet<Method>(Arrays.asList(l.getClass().getMethods()));
		ms.addAll(Arrays.asList(l.getClass().getDeclaredMethods()));
		for (Method m : ms)
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				handlers.add(new Handler(l, p, m));
			}
	}

	public void unregister(Listener l) {
		for (Iterator<Handler> i = handlers.iterator(); i.hasNext();) if (i.next().listener == l) i.remove();
	}

	public void callEvent(Event e) {
		List<Handler> hs = new ArrayList<Handler>();
		for (Handler h : handlers) if (h.method.getParameterTypes()[0].isInstance(e)) hs.add(h);
		Collections.sort(hs, new Comparator<Handler>() {
			public int compare(Handler a, Handler b) { return a.info.priority().compareTo(b.info.priority()); }
		});
		for (Handler h : hs) {
			if (h.info.ignoreCancelled() && e instanceof Cancellable && ((Cancellable) e).isCancelled()) continue;
			try {
				h.method.invoke(h.listener, e);
			} catch (InvocationTargetException x) {
				server.getLogger().log(Level.SEVERE, "Could not pass event " + e.getEventName() + " to " + h.plugin.getName(), x.getCause());
			} catch (IllegalAccessException x) {
				throw new IllegalStateException(x);
			}
		}
	}

	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) if (p.getName().equals(name)) return p;
		return null;
	}

	public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

	/**
	 * No PluginEnableEvent is fired after onEnable here, unlike the host.
	 */
	public void enablePlugin(Plugin p) {
		if (p.isEnabled()) return;
		p.getLogger().info("Enabling " + p.getName() + " v" + p.getDescription().getVersion());
		((JavaPlugin) p).setEnabledFlag(true);
		try {
			p.onEnable();
		} catch (Throwable t) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + p.getName() + " (Is it up to date?)", t);
		}
	}

	/** onDisable, then its tasks, services and listeners go. */
	public void disablePlugin(Plugin p) {
		// No PluginDisableEvent is fired after onDisable here, unlike the host.
		if (!p.isEnabled()) return;
		p.getLogger().info("Disabling " + p.getName() + " v" + p.getDescription().getVersion());
		((JavaPlugin) p).setEnabledFlag(false);
		try {
			p.onDisable();
		} catch (Throwable t) {
			server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + p.getName(), t);
		}
		server.getScheduler().cancelTasks(p);
		server.getServicesManager().unregisterAll(p);
		for (Iterator<Handler> i = handlers.iterator(); i.hasNext();) if (i.next().plugin == p) i.remove();
	}
}
