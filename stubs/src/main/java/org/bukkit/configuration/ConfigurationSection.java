// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values in nested maps reached by dotted paths; one-argument getters fall back to the defaults. */
public class ConfigurationSection {
	protected final Map<String, Object> map;
	private ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public void setDefaults(ConfigurationSection d) { defaults = d; }

	private Object raw(String path) {
		Object o = map;
		for (String k : path.split("\\.", -1)) o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
		return o;
	}

	public Object get(String path) {
		Object o = raw(path);
		return o == null && defaults != null ? defaults.get(path) : o;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] k = path.split("\\.", -1);
		Map<String, Object> m = map;
		for (int i = 0; i < k.length - 1; i++) {
			Object o = m.get(k[i]);
			if (!(o instanceof Map)) {
				if (value == null) return;
				m.put(k[i], o = new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) o;
		}
		if (value == null) m.remove(k[k.length - 1]);
		else m.put(k[k.length - 1], value instanceof ConfigurationSection ? ((ConfigurationSection) value).map : value);
	}

	public boolean isString(String path) { return get(path) instanceof String; }
	public boolean isBoolean(String path) { return get(path) instanceof Boolean; }

	private static String str(Object o, String def) { return o == null || o instanceof Map ? def : o.toString(); }

	public String getString(String path) { return str(get(path), null); }
	public String getString(String path, String def) { return str(raw(path), def); }

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<String> getStringList(String path) {
		List<String> r = new ArrayList<String>();
		Object l = get(path);
		if (l instanceof List) for (Object o : (List<?>) l)
			if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) r.add(String.valueOf(o));
		return r;
	}

	public List<Integer> getIntegerList(String path) {
		List<Integer> r = new ArrayList<Integer>();
		Object l = get(path);
		if (l instanceof List) for (Object o : (List<?>) l) {
			if (o instanceof Number) r.add(((Number) o).intValue());
			else if (o instanceof String) try {
				r.add(Integer.valueOf((String) o));
			} catch (NumberFormatException e) {}
		}
		return r;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		// Wraps the same map in a new section that has no defaults, so reads through it never fall
		// back to default values. In Bukkit, child sections still read from the root's defaults.
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}

	/**
	 * Ignores deep and returns only this level's own keys, whereas Bukkit also returns nested
	 * paths when deep is true.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<String>(map.keySet()); }
}
