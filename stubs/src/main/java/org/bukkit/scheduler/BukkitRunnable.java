// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	/**
	 * Reschedules freely, whereas Bukkit throws IllegalStateException if the runnable is already
	 * scheduled.
	 */
	public BukkitTask runTask(Plugin p) { return task = Bukkit.getScheduler().runTask(p, this); }
	public BukkitTask runTaskLater(Plugin p, long delay) { return task = Bukkit.getScheduler().runTaskLater(p, this, delay); }
	public BukkitTask runTaskTimer(Plugin p, long delay, long period) { return task = Bukkit.getScheduler().runTaskTimer(p, this, delay, period); }

	public int getTaskId() {
		if (task == null) throw new IllegalStateException("Not scheduled yet");
		return task.getTaskId();
	}

	public void cancel() { Bukkit.getScheduler().cancelTask(getTaskId()); }
}
