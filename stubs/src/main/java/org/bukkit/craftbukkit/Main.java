// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;

/** The server in the current folder: plugins/*.jar enabled, 20 ticks a second, console lines from stdin until "stop". */
public class Main {
	public static void main(String[] args) throws Exception {
		CraftServer s = new CraftServer(new File("."));
		s.loadPlugins();
		s.enablePlugins();
		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread in = new Thread() {
			public void run() {
				try {
					BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
					for (String l; (l = r.readLine()) != null;) lines.add(l);
				} catch (Exception e) {}
				lines.add("stop");
			}
		};
		in.setDaemon(true);
		in.start();
		s.getLogger().info("Done; type \"stop\" to stop");
		for (long next = System.currentTimeMillis();; next += 50) {
			for (String l; (l = lines.poll()) != null;) {
				l = l.trim().replaceFirst("^/", "");
				if (l.equals("stop")) {
					s.shutdown();
					System.exit(0);
				}
				if (!l.isEmpty()) s.dispatchCommand(s.console, l);
			}
			s.tick(1);
			Thread.sleep(Math.max(0, next + 50 - System.currentTimeMillis()));
		}
	}
}
