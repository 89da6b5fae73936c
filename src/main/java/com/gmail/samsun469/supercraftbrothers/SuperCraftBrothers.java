/*
 * Plugin entry point. On enable it writes the default config and rank files on first run, builds
 * every manager, loads lang.yml and hooks Vault's economy if present. It keeps itself and the
 * economy in static fields for other classes to use. A reload disables and re-enables the plugin,
 * which cancels its scheduled tasks and runs the whole setup again. It also resolves per-player
 * YAML files under the users folder, creating them through StatsManager when absent.
 */
package com.gmail.samsun469.supercraftbrothers;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.ClassManager;
import com.gmail.samsun469.supercraftbrothers.managers.ColorManager;
import com.gmail.samsun469.supercraftbrothers.managers.CommandManager;
import com.gmail.samsun469.supercraftbrothers.managers.ConfigManager;
import com.gmail.samsun469.supercraftbrothers.managers.InventoryManager;
import com.gmail.samsun469.supercraftbrothers.managers.ItemManager;
import com.gmail.samsun469.supercraftbrothers.managers.ListenerManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;
import com.gmail.samsun469.supercraftbrothers.menus.ClassMenu;
import com.gmail.samsun469.supercraftbrothers.utilities.Updater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperCraftBrothers extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so it is null while the plugin is disabled.
	 */
	private static SuperCraftBrothers instance;

	/**
	 * Gets the instance of the plugin.
	 * @return The instance.
	 */
	public static SuperCraftBrothers getInstance() {
		return instance;
	}

	/**
	 * True only when setupEcon succeeded during the last enable.
	 */
	public boolean vault = false;
	public String name;
	public static YamlConfiguration LANG;
	public static File LANG_FILE;
	/**
	 * Gets the {@link Economy} for accessing it's methods.
	 * @return The economy.
	 */
	public static Economy getEcon() {
		return econ;
	}
	public static Economy econ = null;

	public void onEnable() {
		saveDefaultConfig();
		instance = this;
		// isBoolean is false while the key is missing, so the bundled rank and color files are
		// copied only until first-run has been written. Passing false to saveResource keeps files
		// that already exist.
		if(!getConfig().isBoolean("first-run")) {
			saveResource("ranks\\DEFAULT.yml", false);
			saveResource("ranks\\VIP.yml", false);
			saveResource("ranks\\PRO.yml", false);
			saveResource("colors.yml", false);
			getConfig().set("first-run", false);
			// The three bundled ranks are enabled by default.
			getConfig().set("enabled-ranks", Arrays.asList(new String[] { "DEFAULT", "VIP", "PRO" }));
			saveConfig();
		}
		// Managers are built in this order. The Schedulers timer starts with zero delay, but it
		// runs on a later server tick, after the rest of onEnable.
		new ListenerManager(this);
		new CommandManager(this);
		new ArenaManager(this);
		new Schedulers(this);
		new PlayerManager(this);
		new InventoryManager(this);
		new ClassMenu(this);
		new ConfigManager(this);
		new RankManager(this);
		new ItemManager(this);
		new ClassManager(this);
		new ColorManager(this);
		loadLang();
		// When Vault cannot be hooked, a config that asked for it is switched off for this session
		// and a severe message is logged.
		if(!setupEcon()) {
			if(ConfigManager.vault) {
				getLogger().severe("Vault not enabled because it could not be found!");
				ConfigManager.vault = false;
				vault = false;
			}
		} else vault = true;
	}

	public void onDisable() {
		instance = null;
		// Cancels the Schedulers timer and any other task this plugin started, such as bow regen
		// tasks.
		getServer().getScheduler().cancelTasks(this);
	}

	/**
	 * Reloads the plugin.
	 */
	public void reloadCfg() {
		// ArenaManager reloads first. The disable and enable cycle then reruns onEnable,
		// rebuilding all managers and tasks.
		ArenaManager.reloadCfg();
		Bukkit.getPluginManager().disablePlugin(this);
		Bukkit.getPluginManager().enablePlugin(this);
	}

	/**
	 * Updates the plugin.
	 */
	public void update() {
		new Updater(this, "scb", this.getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);
	}

	public FileConfiguration getPlayerConfig(String name) {
		// The path is <dataFolder>/users/<name>.yml. A missing file is created by StatsManager
		// before it is loaded.
		File file = new File(this.getDataFolder() + File.separator + "users" + File.separator + name + ".yml");
		if (!file.exists()) {
			StatsManager.createPlayerFile(name);
		}
		return YamlConfiguration.loadConfiguration(file);
	}
	
	public String getPlayerFile(String name) {
		// Builds the same path as getPlayerConfig but never creates the file.
		return this.getDataFolder() + File.separator + "users" + File.separator + name + ".yml";
	}

	/**
	 * Attempts to hook into Vault for economy support.
	 * @return Whether the hook was successful.
	 */
	public boolean setupEcon() {
		// Returns false without Vault or without a registered Economy provider, and econ keeps its
		// old value in those cases.
		if(getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if(rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	/**
	 * Loads the language config file.
	 * This ensures all settings are there with no errors. <br />
	 * This also applies any new settings to the lang.yml file in the plugins folder.
	 */
	public void loadLang() {
		File lang = new File(getDataFolder(), "lang.yml");
		// On first run lang.yml is created and filled from the bundled copy. If writing fails the
		// plugin is disabled, but loading continues below.
		if(!lang.exists()) {
			try {
				lang.createNewFile();
				InputStream defConfigStream = getResource("lang.yml");
				if(defConfigStream != null) {
					YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
					defConfig.save(lang);
					Lang.setFile(defConfig);
				}
			} catch(IOException e) {
				e.printStackTrace();
				getLogger().severe("Failed to save lang.yml.");
				this.setEnabled(false);
			}
		}
		YamlConfiguration conf = YamlConfiguration.loadConfiguration(lang);
		for(Lang item : Lang.values()) {
			// Only keys whose string is missing get their default, so edited messages are kept.
			if(conf.getString(item.getPath()) == null)
				conf.set(item.getPath(), item.getDefault());
		}
		Lang.setFile(conf);
		SuperCraftBrothers.LANG = conf;
		SuperCraftBrothers.LANG_FILE = lang;
		try {
			// Saving writes the added defaults back, so new keys appear in the file on disk.
			conf.save(lang);
		} catch(IOException e) {
			getLogger().warning("Failed to save lang.yml.");
			e.printStackTrace();
		}
	}

	/**
	 * @return The lang.yml {@link File}
	 */
	public File getLangFile() {
		// Null until loadLang has run.
		return LANG_FILE;
	}

	/**
	 * @return The lang.yml {@link FileConfiguration}
	 */
	public FileConfiguration getLangConfig() {
		return LANG;
	}
}
