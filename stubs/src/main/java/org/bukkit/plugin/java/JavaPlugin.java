// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin, CommandExecutor {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder, file;
	private ClassLoader loader;
	private boolean enabled;
	private FileConfiguration config;
	private Logger logger;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the host once, right after the main class is made. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader loader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		this.loader = loader;
		for (String c : description.getCommands().keySet()) commands.put(c.toLowerCase(), new PluginCommand(c, this));
		final String prefix = "[" + description.getName() + "] ";
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord r) {
				r.setMessage(prefix + r.getMessage());
				super.log(r);
			}
		};
		logger.setParent(server.getLogger());
	}

	/** Set by the plugin manager around onEnable and onDisable. */
	public final void setEnabledFlag(boolean b) { enabled = b; }

	/**
	 * Hands off to the plugin manager here; Bukkit sets the flag itself and calls onEnable or
	 * onDisable only when the state changes.
	 */
	protected final void setEnabled(boolean b) {
		if (b) server.getPluginManager().enablePlugin(this);
		else server.getPluginManager().disablePlugin(this);
	}

	public boolean isEnabled() { return enabled; }
	public String getName() { return description.getName(); }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	protected final File getFile() { return file; }
	public Server getServer() { return server; }
	public Logger getLogger() { return logger; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream d = getResource("config.yml");
		if (d != null) config.setDefaults(YamlConfiguration.loadConfiguration(d));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
	}

	/** Only the plugin's own jar or folder is searched, not the host's class path. */
	public InputStream getResource(String name) {
		try {
			URL u = loader instanceof URLClassLoader ? ((URLClassLoader) loader).findResource(name) : loader.getResource(name);
			return u == null ? null : u.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public void saveResource(String path, boolean replace) {
		path = path.replace('\\', '/');
		InputStream in = getResource(path);
		if (in == null) throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found in " + file);
		File out = new File(dataFolder, path);
		try {
			if (out.exists() && !replace) logger.warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
			else {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			in.close();
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + out.getName() + " to " + out, e);
		}
	}
}
