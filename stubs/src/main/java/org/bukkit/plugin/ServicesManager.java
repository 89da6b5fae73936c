// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
