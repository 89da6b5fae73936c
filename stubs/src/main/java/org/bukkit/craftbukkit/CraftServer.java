// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server in a folder: worlds, online players, plugins, scheduler; log lines go to stdout and to {@link #log}. */
public class CraftServer implements Server, ScoreboardManager {
	public final File root;
	public final ConsoleSender console = new ConsoleSender();
	public final List<String> log = new ArrayList<String>();
	public final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final CraftScheduler scheduler = new CraftScheduler();
	private final CraftPluginManager pluginManager = new CraftPluginManager(this);
	private final CraftServicesManager services = new CraftServicesManager();
	private final Scoreboard mainScoreboard = new CraftScoreboard();
	private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();

	public CraftServer(File root) {
		this.root = root;
		for (Handler h : logger.getHandlers()) logger.removeHandler(h);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				String s = "[" + r.getLevel() + "] " + new SimpleFormatter().formatMessage(r);
				log.add(s);
				System.out.println(s);
				if (r.getThrown() != null) r.getThrown().printStackTrace(System.out);
			}

			public void flush() {}
			public void close() {}
		});
		Bukkit.setServer(this);
		createWorld("world");
	}

	public static <E extends Event> E call(E e) {
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	/** Loads a plugin jar or folder (plugin.yml at its root) in its own class loader over the host's. */
	public Plugin loadPlugin(File file) {
		try {
			// Own classes first, so that each server makes the plugin's classes, and their statics, anew.
			URLClassLoader cl = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
				protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
					synchronized (getClassLoadingLock(n)) {
						Class<?> c = findLoadedClass(n);
						try {
							return c != null ? c : findClass(n);
						} catch (ClassNotFoundException e) {
							return super.loadClass(n, resolve);
						}
					}
				}
			};
			InputStream in = cl.findResource("plugin.yml").openStream();
			PluginDescriptionFile d = new PluginDescriptionFile(in);
			in.close();
			JavaPlugin p = (JavaPlugin) Class.forName(d.getMain(), true, cl).newInstance();
			p.init(this, d, new File(root, "plugins/" + d.getName()), file, cl);
			pluginManager.plugins.add(p);
			return p;
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot load plugin " + file, e);
		}
	}

	public void loadPlugins() {
		File[] fs = new File(root, "plugins").listFiles();
		if (fs == null) return;
		// Jars load in file-name order, and this loop ignores depend and softdepend, which the
		// host uses to order loading.
		Arrays.sort(fs);
		for (File f : fs)
			if (f.getName().endsWith(".jar")) try {
				loadPlugin(f);
			} catch (IllegalArgumentException e) {
				logger.log(Level.SEVERE, e.getMessage(), e.getCause());
			}
	}

	public void enablePlugins() {
		for (Plugin p : pluginManager.getPlugins()) pluginManager.enablePlugin(p);
	}

	/** A plain enabled plugin without code, e.g. to play Vault. */
	public Plugin addPlugin(String name) {
		JavaPlugin p = new JavaPlugin();
		p.init(this, new PluginDescriptionFile(name, "1.0", null), new File(root, "plugins/" + name), null, getClass().getClassLoader());
		pluginManager.plugins.add(p);
		pluginManager.enablePlugin(p);
		return p;
	}

	public void shutdown() {
		Plugin[] ps = pluginManager.getPlugins();
		for (int i = ps.length - 1; i >= 0; i--) pluginManager.disablePlugin(ps[i]);
	}

	/** n server ticks: due tasks, then dropped and thrown items move. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			scheduler.tick();
			for (CraftWorld w : new ArrayList<CraftWorld>(worlds.values())) w.tick();
		}
	}

	/** The line without '/': its first word names a command of an enabled plugin. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.split(" ");
		for (Plugin p : pluginManager.getPlugins()) {
			PluginCommand c = p.isEnabled() ? ((JavaPlugin) p).getCommand(w[0]) : null;
			if (c == null) continue;
			try {
				// The executor's result is dropped and the command's permission is not tested
				// here, while the host tests the permission first and sends the usage text on a
				// false result.
				c.getExecutor().onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
			} catch (Throwable t) {
				logger.log(Level.SEVERE, "Unhandled exception executing command '" + w[0] + "' in plugin " + p.getName(), t);
				sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			}
			return true;
		}
		sender.sendMessage("Unknown command. Type \"help\" for help.");
		return false;
	}

	public CraftWorld createWorld(String name) {
		CraftWorld w = worlds.get(name.toLowerCase());
		if (w == null) worlds.put(name.toLowerCase(), w = new CraftWorld(name));
		return w;
	}

	public CraftWorld getWorld(String name) { return worlds.get(name.toLowerCase()); }
	public List<World> getWorlds() { return new ArrayList<World>(worlds.values()); }

	/** A player at that place with a fresh state goes online; PlayerJoinEvent is fired. */
	public CraftPlayer join(String name, Location at) {
		// No login events come before the join, and no join message is sent out afterwards, unlike
		// the host.
		CraftPlayer p = new CraftPlayer(this, name, at);
		players.add(p);
		call(new PlayerJoinEvent(p));
		return p;
	}

	/** As the host: the online player whose name starts with the given one, nearest in length. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player p : players)
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
		return found;
	}

	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }

	public int broadcastMessage(String m) {
		for (Player p : players) p.sendMessage(m);
		console.sendMessage(m);
		return players.size() + 1;
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
		return new OfflinePlayer() {
			public String getName() { return name; }
		};
	}

	public CraftScheduler getScheduler() { return scheduler; }
	public CraftPluginManager getPluginManager() { return pluginManager; }
	public CraftServicesManager getServicesManager() { return services; }
	public ScoreboardManager getScoreboardManager() { return this; }
	public Scoreboard getMainScoreboard() { return mainScoreboard; }
	public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }
	public Inventory createInventory(InventoryHolder h, int size, String title) { return new CraftInventory(h, size, title); }
	public Logger getLogger() { return logger; }
	public String getVersion() { return "1.6.4-R3-standin (MC: 1.6.4)"; }
	public File getUpdateFolderFile() { return new File(root, "plugins/update"); }
}
