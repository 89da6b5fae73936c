// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** Objectives by name, scores kept per entry name. */
public class CraftScoreboard implements Scoreboard {
	private final Map<String, Obj> objectives = new LinkedHashMap<String, Obj>();

	public Objective registerNewObjective(String name, String criteria) {
		// The criteria is ignored and a name of any length is taken, while the host rejects names
		// over 16 characters.
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Obj o = new Obj(name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(String name) { return objectives.get(name); }

	public Objective getObjective(DisplaySlot slot) {
		for (Obj o : objectives.values()) if (o.slot == slot) return o;
		return null;
	}

	private class Obj implements Objective {
		private final String name;
		private String display;
		private DisplaySlot slot;
		private final Map<String, Integer> scores = new HashMap<String, Integer>();

		Obj(String name) {
			this.name = display = name;
		}

		public String getName() { return name; }
		public String getDisplayName() { return display; }
		/**
		 * Any length is taken, while the host rejects display names over 32 characters.
		 */
		public void setDisplayName(String d) { display = d; }
		public DisplaySlot getDisplaySlot() { return slot; }

		public void setDisplaySlot(DisplaySlot s) {
			for (Obj o : objectives.values()) if (o.slot == s) o.slot = null;
			slot = s;
		}

		public Score getScore(OfflinePlayer p) {
			final String entry = p.getName();
			return new Score() {
				public int getScore() { return scores.containsKey(entry) ? scores.get(entry) : 0; }
				public void setScore(int v) { scores.put(entry, v); }
			};
		}
	}
}
