// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Tasks on server ticks: a delay under 1 means the next tick; due tasks run in id order. */
public class CraftScheduler implements BukkitScheduler {
	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private long now;
	private int ids;

	private class Task implements BukkitTask {
		final int id = ++ids;
		final Plugin owner;
		final Runnable r;
		final long period;
		long next;

		Task(Plugin owner, Runnable r, long delay, long period) {
			this.owner = owner;
			this.r = r;
			this.period = period;
			next = now + Math.max(delay, 1);
			tasks.put(id, this);
		}

		public int getTaskId() { return id; }
		public void cancel() { cancelTask(id); }
	}

	public BukkitTask runTask(Plugin p, Runnable r) { return new Task(p, r, 0, -1); }
	public BukkitTask runTaskLater(Plugin p, Runnable r, long delay) { return new Task(p, r, delay, -1); }
	public BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period) { return new Task(p, r, delay, Math.max(period, 1)); }
	public int scheduleSyncDelayedTask(Plugin p, Runnable r, long delay) { return runTaskLater(p, r, delay).getTaskId(); }
	public int scheduleSyncRepeatingTask(Plugin p, Runnable r, long delay, long period) { return runTaskTimer(p, r, delay, period).getTaskId(); }
	public void cancelTask(int id) { tasks.remove(id); }

	public void cancelTasks(Plugin p) {
		for (Task t : new ArrayList<Task>(tasks.values())) if (t.owner == p) tasks.remove(t.id);
	}

	/** One tick: every due task, in id order; a task cancelled while it runs does not repeat. */
	public void tick() {
		now++;
		for (Task t : new ArrayList<Task>(tasks.values())) {
			if (t.next > now || tasks.get(t.id) != t) continue;
			if (t.period < 0) tasks.remove(t.id);
			else t.next = now + t.period;
			try {
				t.r.run();
			} catch (Throwable e) {
				Bukkit.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getName() + " generated an exception", e);
			}
		}
	}
}
