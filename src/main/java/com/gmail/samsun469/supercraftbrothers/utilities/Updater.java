package com.gmail.samsun469.supercraftbrothers.utilities;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Asks the plugin site for the newest file of a project and saves it into the server's update
 * folder under the plugin file's name. The site's address is the "update-host" setting.
 */
public class Updater {
	
	public enum UpdateType {
		// Downloads the newest file without comparing versions.
		NO_VERSION_CHECK
	}
	
	public Updater(JavaPlugin plugin, String slug, File file, UpdateType type, boolean announce) {
		String host = plugin.getConfig().getString("update-host", "https://api.curseforge.com");
		try {
			for (Object o : (JSONArray) read(host + "/servermods/projects?search=" + slug)) {
				JSONObject project = (JSONObject) o;
				if (!slug.equals(project.get("slug"))) continue;
				JSONArray files = (JSONArray) read(host + "/servermods/files?projectIds=" + project.get("id"));
				JSONObject latest = (JSONObject) files.get(files.size() - 1);
				File folder = plugin.getServer().getUpdateFolderFile();
				folder.mkdirs();
				InputStream in = new URL((String) latest.get("downloadUrl")).openStream();
				Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				in.close();
				if (announce) plugin.getLogger().info("Downloaded " + latest.get("name") + " into " + folder);
				return;
			}
			if (announce) plugin.getLogger().warning("No project " + slug + " on " + host);
		} catch (Exception e) {
			if (announce) plugin.getLogger().warning("Update failed: " + e);
		}
	}
	
	private static Object read(String url) throws Exception {
		InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8");
		try {
			return JSONValue.parse(reader);
		} finally {
			reader.close();
		}
	}
}
