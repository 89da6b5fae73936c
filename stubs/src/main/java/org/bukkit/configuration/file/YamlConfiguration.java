// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration() {}

	private YamlConfiguration(Map<String, Object> map) { super(map); }

	@Override
	public String saveToString() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// An empty map comes out as "{}" here, while the host saves an empty string for it.
		return new Yaml(o).dump(map);
	}

	/** Keys become strings, as the host reads them. */
	private static Map<String, Object> norm(Map<?, ?> m) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : m.entrySet())
			r.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? norm((Map<?, ?>) e.getValue()) : e.getValue());
		return r;
	}

	private static YamlConfiguration load(Reader r) throws IOException {
		try {
			Object o = new Yaml().load(r);
			// A top level that is not a map silently gives an empty configuration here, while the
			// host logs it as invalid.
			return new YamlConfiguration(o instanceof Map ? norm((Map<?, ?>) o) : new LinkedHashMap<String, Object>());
		} finally {
			r.close();
		}
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			if (file.exists()) return load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		} catch (Exception e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
		}
		return new YamlConfiguration();
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		try {
			return load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			Bukkit.getLogger().severe("Cannot load configuration from stream: " + e);
			return new YamlConfiguration();
		}
	}
}
