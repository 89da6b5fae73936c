// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, version, main and the command names. */
public final class PluginDescriptionFile {
	private final String name, version, main;
	private final Map<String, Object> commands = new LinkedHashMap<String, Object>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> m = (Map<?, ?>) new Yaml().load(in);
		// A missing key gives the string "null" here; Bukkit throws InvalidDescriptionException
		// instead.
		name = String.valueOf(m.get("name"));
		version = String.valueOf(m.get("version"));
		main = String.valueOf(m.get("main"));
		if (m.get("commands") instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) m.get("commands")).entrySet())
			commands.put(String.valueOf(e.getKey()), e.getValue());
	}

	public String getName() { return name; }
	public String getVersion() { return version; }
	public String getMain() { return main; }
	public Map<String, Object> getCommands() { return commands; }
}
