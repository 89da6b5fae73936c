/*
 * Migrates stored data to a newer layout in one pass. Each player YAML file under users has its
 * class and hat unlocks rewritten as lists, and a rank that doesn't resolve is replaced. Then each
 * map named in the main config has its lobby, sign and four spawn strings copied into its own file
 * under arenas. Only after both loops are the old keys pruned from the main config and the map
 * names merged into enabled-arenas.
 */
package com.gmail.samsun469.supercraftbrothers.commands;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;
import com.gmail.samsun469.supercraftbrothers.menus.GemClassShop;
import com.gmail.samsun469.supercraftbrothers.menus.HatShop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SCfix extends ISubCommand {
	
	public SCfix() {
		super("fix", "scb.fix", 0, false);
	}

	@Override
	public void onCommand(CommandSender cs, String[] args) {
		SuperCraftBrothers scb = SuperCraftBrothers.getInstance();
		File userFolder = new File(scb.getDataFolder() + File.separator + "users");
		List<String> maps = new ArrayList<String>();
		// listFiles is null when users is missing or is not a folder, so user migration is skipped
		// and only the maps are handled.
		if(userFolder.listFiles() != null){
			for (File userFile : userFolder.listFiles()) {
				if (userFile.isFile()) {
					scb.getLogger().info("Fixing player file for " + userFile.getName().replace(".yml", ""));
					String name = userFile.getName().replace(".yml", "");
					// Reads and writes use different objects: the old unlock flags are tested on
					// the plugin's getPlayerConfig for this name, while every change goes into
					// this freshly loaded copy, which is saved back over the file.
					FileConfiguration config = YamlConfiguration.loadConfiguration(userFile);
					List<String> classes = new ArrayList<String>();
					List<String> hats = new ArrayList<String>();
					// Unlocks are rebuilt from the old boolean keys and the StatsManager list.
					for (String clas : GemClassShop.classes) {
						// isBoolean only asks whether the key holds a boolean, so a class X stored
						// under unlocked_characters.x is listed even when its value is false.
						if (SuperCraftBrothers.getInstance().getPlayerConfig(userFile.getName().replace(".yml", "")).isBoolean("unlocked_characters." + clas.toLowerCase())) {
							classes.add(clas);
						}
					}
					for (String clas : StatsManager.getAllClasses(name)) {
						if (!classes.contains(clas)) classes.add(clas);
					}
					// Old per-hat flags are read only when the file has no hats section; otherwise
					// the StatsManager list alone is used.
					if(config.getConfigurationSection("hats") == null){
						for (String hat : HatShop.hats) {
							if (SuperCraftBrothers.getInstance().getPlayerConfig(userFile.getName().replace(".yml", "")).isBoolean("hat." + hat)) {
								hats.add(hat);
							}
						}
						for (String hat : StatsManager.getAllHats(name)) {
							if (!hats.contains(hat)) hats.add(hat);
						}
					} else {
						hats.addAll(StatsManager.getAllHats(name));
					}
					config.set("unlocked_characters", classes);
					config.set("unlocked_hats", hats);
					// Replacing hat with an empty list drops the old hat.<name> flags read above.
					config.set("hat", new ArrayList<String>());
					if(RankManager.getRank(config.getString("rank")) == null){
						if(RankManager.getAllrank().isEmpty()){
							scb.getLogger().severe("There are no enabled ranks!");
							// Returning here ends the whole command: files saved earlier stay
							// migrated, while the remaining files, the maps and the main config
							// are left unchanged.
							return;
						}
						config.set("rank", scb.getConfig().getStringList("enabled-ranks").get(0));
						try {
							config.save(userFile);
							scb.getLogger().info("Fixed rank for " + userFile.getName().replace(".yml", ""));
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						config.save(userFile);
						scb.getLogger().info("Player file for " + userFile.getName().replace(".yml", "") + " successfully fixed!");
					} catch (IOException e) {
						e.printStackTrace();
						scb.getLogger().severe("Uh oh! Something went wrong. Please post on pastebin.com the error above and post the link on BukkitDev");
					}
				}
			}
		}
		for(String map : scb.getConfig().getStringList("maps")){
			maps.add(map);
			// Copies six strings from map.<name> in the main config into arenas/<name>.yml, so
			// map.<name>.sp3 becomes spawn3; a key that is absent is set to null there.
			File map_file = new File(scb.getDataFolder() + File.separator + "arenas" + File.separator + map + ".yml");
			FileConfiguration map_config = YamlConfiguration.loadConfiguration(map_file);
			map_config.set("lobby", scb.getConfig().getString("map." + map + ".class-lobby"));
			map_config.set("sign", scb.getConfig().getString("map." + map + ".lobby-sign"));
			map_config.set("spawn1", scb.getConfig().getString("map." + map + ".sp1"));
			map_config.set("spawn2", scb.getConfig().getString("map." + map + ".sp2"));
			map_config.set("spawn3", scb.getConfig().getString("map." + map + ".sp3"));
			map_config.set("spawn4", scb.getConfig().getString("map." + map + ".sp4"));
			try {
				map_config.save(map_file);
				scb.getLogger().info("Map " + map + " successfully fixed!");
			} catch (IOException e) {
				e.printStackTrace();
				scb.getLogger().severe("Uh oh! Something went wrong. Please post on pastebin.com the error above and post the link on BukkitDev");
				// The old map config is kept, so fix can run again.
				return;
			}
		}
		for(String map : scb.getConfig().getStringList("enabled-arenas")){
			maps.add(map);
		}
		// These keys must be cleared after the map loop, because that loop still reads map.<name>
		// values; saveConfig then writes the pruned main config.
		scb.getConfig().set("maps", null);
		scb.getConfig().set("map", null);
		scb.getConfig().set("enabled-arenas", maps);
		scb.getConfig().set("respawning", null);
		scb.saveConfig();
		// Scans the folder that holds the data folder, and deletes only files whose names contain a
		// backslash.
		for(File file : scb.getDataFolder().getParentFile().listFiles()){
			if(file.getName().contains("\\")) file.delete();
		}
	}

}
