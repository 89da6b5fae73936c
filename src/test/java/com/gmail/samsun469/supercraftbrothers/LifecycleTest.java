package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LifecycleTest extends Host {

	@Test
	void firstStartWritesDefaultsAndSecondKeepsEdits() throws Exception {
		for (String f : new String[] { "config.yml", "ranks/DEFAULT.yml", "ranks/VIP.yml", "ranks/PRO.yml", "colors.yml", "lang.yml" })
			assertTrue(data(f).isFile(), f);
		for (String f : new String[] { "arenas", "items", "classes" })
			assertTrue(data(f).isDirectory(), f);
		for (Object l : plugin.getClass().getClassLoader().loadClass("com.gmail.samsun469.supercraftbrothers.Lang").getEnumConstants())
			assertNotNull(yml("lang.yml").getString((String) l.getClass().getMethod("getPath").invoke(l)), l.toString());
		java.nio.file.Files.write(data("colors.yml").toPath(), "Blaze: RED\n".getBytes());
		stop();
		start();
		assertEquals("Blaze: RED\n", new String(java.nio.file.Files.readAllBytes(data("colors.yml").toPath())));
	}
}
