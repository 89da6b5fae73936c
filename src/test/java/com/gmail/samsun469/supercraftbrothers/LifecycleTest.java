/*
 * Checks what happens across plugin start, restart and scb reload. This covers default files and
 * the config lists that choose which commands and listeners get registered. It also covers
 * rereading arenas, ranks, items, language and classes, payouts through Vault or gems, the update
 * download, and the death event another plugin sees. Plugin classes sit in their own class loader,
 * so the tests reach them by reflection: Lang's enum constants, static manager methods through
 * Host.call, and event getters through get(). Edits go either to files through put() or to the
 * live getConfig(), and both take effect at reload without the config being saved.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import com.sun.net.httpserver.HttpServer;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class LifecycleTest extends Host {

	@Test
	void firstStartWritesDefaultsAndSecondKeepsEdits() throws Exception {
		// Each default file and folder must exist after the first start.
		for (String f : new String[] { "config.yml", "ranks/DEFAULT.yml", "ranks/VIP.yml", "ranks/PRO.yml", "colors.yml", "lang.yml" })
			assertTrue(data(f).isFile(), f);
		for (String f : new String[] { "arenas", "items", "classes" })
			assertTrue(data(f).isDirectory(), f);
		// Every Lang constant's path must have a text in the written lang.yml.
		for (Object l : plugin.getClass().getClassLoader().loadClass("com.gmail.samsun469.supercraftbrothers.Lang").getEnumConstants())
			assertNotNull(yml("lang.yml").getString((String) l.getClass().getMethod("getPath").invoke(l)), l.toString());
		// colors.yml is edited before the restart to show that an existing file is left as it is.
		java.nio.file.Files.write(data("colors.yml").toPath(), "Blaze: RED\n".getBytes());
		// Only the commands and listeners listed are registered: setrank (2) and DFoodLevel (10) are left out.
		org.bukkit.configuration.file.YamlConfiguration y = yml("config.yml");
		y.set("commands", Arrays.asList(1, 3, 4, 5, 6, 7, 8));
		List<Integer> l = new ArrayList<Integer>(y.getIntegerList("listeners"));
		// The cast makes remove() drop the value 10, not the element at index 10.
		l.remove((Integer) 10);
		y.set("listeners", l);
		stop();
		y.save(data("config.yml"));
		start();
		assertEquals("Blaze: RED\n", new String(java.nio.file.Files.readAllBytes(data("colors.yml").toPath())));
		arena();
		console("setrank admin VIP");
		// With setrank not registered, the console call changes nothing and admin keeps DEFAULT.
		assertEquals("DEFAULT", yml("users/admin.yml").getString("rank"));
		// Without listener 10, a hunger change is not cancelled.
		assertFalse(admin.hunger(10).isCancelled());
	}

	void put(String f, String s) throws Exception {
		// Parent folders are created first, so files in folders that do not exist yet can be
		// written.
		data(f).getParentFile().mkdirs();
		Files.write(data(f).toPath(), s.getBytes());
	}

	/** a kills b five times: b is runner-up, a wins. */
	void win(CraftPlayer a, CraftPlayer b) {
		for (int i = 0; i < 5; i++) {
			a.attack(b, 20);
			server.tick(11);
		}
	}

	static Object get(Object o, String m) throws Exception {
		// Calls a public no-argument getter by name on an object from the plugin's class loader.
		return o.getClass().getMethod(m).invoke(o);
	}

	@Test
	void l2ReloadRereadsFilesStopsGamesAndListensOnce() throws Exception {
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 1);
		// The lobby line in the saved arena file is rewritten while the game runs.
		put("arenas/castle.yml", yml("arenas/castle.yml").saveToString().replaceAll("lobby: .*", "lobby: arena,20.5,65.0,20.5,0.0,0.0"));
		put("ranks/DEFAULT.yml", "can-double-jump: true\n");
		put("items/snack.yml", "id: APPLE\nname: Snack\n");
		((JavaPlugin) plugin).getConfig().set("enabled-items", Arrays.asList("snack"));
		// Reload stops the running game: one tick later b is back in the main world and has been
		// told.
		console("scb reload");
		server.tick(1);
		assertEquals(world, ps[1].getWorld());
		assertTrue(String.join("\n", ps[1].messages).contains("stopped"));
		run(admin, "scb tp castle");
		// scb tp uses the reread lobby at x 20.5.
		assertEquals(20.5, admin.getLocation().getX());
		CraftPlayer c = join("c");
		// After the DEFAULT rank file is reread, a flight toggle by a DEFAULT player is cancelled.
		assertTrue(c.toggleFlight(true).isCancelled());
		// Item 0 exists because snack is enabled in the live config and its file is read at
		// reload.
		assertNotNull(call("managers.ItemManager", "getItem", 0));
		c.rightClick(sign());
		// split with -1 keeps trailing empty parts, so the number of pieces minus one is how often
		// the text occurs. One means reload did not register the listener a second time.
		assertEquals(1, run(c, "scb").split("disabled in-arena", -1).length - 1);
	}

	@Test
	void l3VaultPaysCashElseLogsAndPaysGems() throws Exception {
		((JavaPlugin) plugin).getConfig().set("general.vault.enabled", true);
		console("scb reload");
		// With no Vault plugin present, reload logs this severe line and payouts stay in gems: 10
		// to the winner and 1 to the runner-up.
		assertTrue(server.log.contains("[SEVERE] [SuperCraftBrothers] Vault not enabled because it could not be found!"), server.log.toString());
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 1);
		win(ps[0], ps[1]);
		assertEquals(10, yml("users/a.yml").getInt("gems"));
		assertEquals(1, yml("users/b.yml").getInt("gems"));
		final Map<String, Double> paid = new HashMap<String, Double>();
		// Registers an Economy service under a plugin named Vault. Its lambda records each name
		// and amount it is handed.
		server.getServicesManager().register(Economy.class, (n, d) -> { paid.put(n, d); return null; }, server.addPlugin("Vault"), ServicePriority.Normal);
		console("scb reload");
		ps = game(new String[] { "c", "d" }, 0, 1);
		win(ps[0], ps[1]);
		// With Vault found, winner c is paid 100.0 and d 10.0 in cash, and c gets no gems.
		assertEquals("{c=100.0, d=10.0}", new TreeMap<String, Double>(paid).toString());
		assertEquals(0, yml("users/c.yml").getInt("gems"));
	}

	@Test
	void l4UpdateSavesNewestFileIntoUpdateFolder() throws Exception {
		// Port 0 gives a free local port. The handler answers paths from the map and gives 404 for
		// anything else.
		HttpServer h = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		String u = "http://127.0.0.1:" + h.getAddress().getPort();
		final Map<String, String> m = new HashMap<String, String>();
		// The search returns two projects, and only the one whose slug is exactly scb, id 7, is
		// followed.
		m.put("/servermods/projects?search=scb", "[{\"slug\":\"scbx\",\"id\":1},{\"slug\":\"scb\",\"id\":7}]");
		// Of the two files listed, b is the one whose download must end up saved.
		m.put("/servermods/files?projectIds=7", "[{\"name\":\"a\",\"downloadUrl\":\"" + u + "/a\"},{\"name\":\"b\",\"downloadUrl\":\"" + u + "/b\"}]");
		m.put("/a", "old");
		m.put("/b", "new");
		h.createContext("/", e -> {
			byte[] b = m.getOrDefault(e.getRequestURI().toString(), "").getBytes();
			// A length of -1 sends the 404 with no body.
			e.sendResponseHeaders(b.length > 0 ? 200 : 404, b.length > 0 ? b.length : -1);
			e.getResponseBody().write(b);
			e.close();
		});
		h.start();
		((JavaPlugin) plugin).getConfig().set("update-host", u);
		plugin.getClass().getMethod("update").invoke(plugin);
		h.stop(0);
		// The download is saved under plugins/update, named after the plugin's file, which here is
		// the classes folder.
		assertEquals("new", new String(Files.readAllBytes(new File(dir, "plugins/update/classes").toPath())));
	}

	@Test
	void l5LangEditShowsAfterReload() throws Exception {
		put("lang.yml", "command-not-found: Huh?\n");
		console("scb reload");
		// The whole reply is the plugin prefix followed by the edited text, nothing more.
		assertEquals("[\u00a7aSCB\u00a7r] Huh?", console("scb nosuch"));
	}

	@Test
	void l6EnabledClassFilesAreRegistered() throws Exception {
		// Empty class files are enough, but only names listed in enabled-classes are registered.
		put("classes/Knight.yml", "");
		put("classes/Rogue.yml", "");
		((JavaPlugin) plugin).getConfig().set("enabled-classes", Arrays.asList("Knight"));
		console("scb reload");
		assertNotNull(call("managers.ClassManager", "getClass", "Knight"));
		assertNull(call("managers.ClassManager", "getClass", "Rogue"));
	}

	@Test
	void l7DeathEventReachesOtherPlugin() throws Exception {
		final List<Event> got = new ArrayList<Event>();
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(Event e) {
				// The match is by simple name because the event class lives in the plugin's class
				// loader.
				if (e.getClass().getSimpleName().equals("SCBDeathEvent")) got.add(e);
			}
		}, server.addPlugin("Other"));
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 1);
		ps[0].attack(ps[1], 20);
		assertEquals(1, got.size());
		Object e = got.get(0);
		// The event carries the killed and killing players, the game and the death message.
		assertSame(ps[1], get(get(e, "getKilled"), "getPlayer"));
		assertSame(ps[0], get(get(e, "getKiller"), "getPlayer"));
		assertEquals("castle", get(get(e, "getGame"), "getName"));
		assertEquals("b died", get(e, "getDeathMessage"));
		server.tick(11);
		// A death with no attacker gives a second event whose killer is null.
		ps[1].setHealth(0);
		assertNull(get(got.get(1), "getKiller"));
	}
}
