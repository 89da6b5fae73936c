// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	protected FileConfiguration(Map<String, Object> map) { super(map); }

	public FileConfiguration() { this(new LinkedHashMap<String, Object>()); }

	public abstract String saveToString();

	/**
	 * A null file throws NullPointerException here, while the host rejects it with
	 * IllegalArgumentException.
	 */
	public void save(File file) throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) dir.mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void save(String file) throws IOException { save(new File(file)); }
}
