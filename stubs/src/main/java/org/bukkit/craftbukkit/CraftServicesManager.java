// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

/** One provider per service: the one of highest priority. */
public class CraftServicesManager implements ServicesManager {
	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	/**
	 * Only one provider per service is kept, so a lower-priority one is dropped and not restored
	 * after unregisterAll, unlike Bukkit.
	 */
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		RegisteredServiceProvider<?> old = providers.get(service);
		if (old == null || old.getPriority().compareTo(priority) <= 0)
			providers.put(service, new RegisteredServiceProvider<T>(provider, plugin, priority));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) providers.get(service); }

	public void unregisterAll(Plugin p) {
		for (Iterator<RegisteredServiceProvider<?>> i = providers.values().iterator(); i.hasNext();) if (i.next().getPlugin() == p) i.remove();
	}
}
