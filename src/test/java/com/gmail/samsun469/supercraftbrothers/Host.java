package com.gmail.samsun469.supercraftbrothers;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder with the plugin loaded from target/classes
 * (plugin.yml, onEnable), as the host loads its jar. The plugin's classes live in their own class
 * loader, so tests reach them only through the host: commands, player actions, files.
 */
public abstract class Host {
	@TempDir
	protected File dir;
	protected CraftServer server;
	protected Plugin plugin;
	protected CraftWorld world, arena;
	protected CraftPlayer admin;

	@BeforeEach
	void start() {
		server = new CraftServer(dir);
		// As on the host, worlds are loaded before plugins.
		arena = server.createWorld("arena");
		plugin = server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
		world = server.getWorld("world");
		floor(world);
		floor(arena);
	}

	@AfterEach
	void stop() {
		server.shutdown();
	}

	static void floor(CraftWorld w) {
		for (int x = -40; x <= 40; x++)
			for (int z = -40; z <= 40; z++)
				w.getBlockAt(x, 64, z).setType(Material.STONE);
	}

	/** What the sender was told while r ran. */
	static String told(List<String> messages, Runnable r) {
		int n = messages.size();
		r.run();
		return String.join("\n", messages.subList(n, messages.size()));
	}

	protected String console(final String line) {
		return told(server.console.messages, new Runnable() { public void run() { server.dispatchCommand(server.console, line); } });
	}

	protected String run(final CraftPlayer p, final String line) {
		return told(p.messages, new Runnable() { public void run() { p.chat("/" + line); } });
	}

	protected CraftPlayer join(String name) {
		return server.join(name, new Location(world, 0.5, 65, 0.5));
	}

	protected File data(String path) {
		return new File(dir, "plugins/SuperCraftBrothers/" + path);
	}

	protected YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(data(path));
	}

	/** Calls a static method of one of the plugin's classes, e.g. call("managers.StatsManager", "getPlayerGems", "bob"). */
	protected Object call(String cls, String method, Object... args) throws Exception {
		for (java.lang.reflect.Method m : plugin.getClass().getClassLoader().loadClass("com.gmail.samsun469.supercraftbrothers." + cls).getMethods())
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length) return m.invoke(null, args);
		throw new NoSuchMethodException(method);
	}

	/** An op sets the main lobby (0.5 65 0.5 in "world") and the arena castle in world "arena": lobby at 0.5 65 0.5, spawns 1-4 ten blocks out; then writes its sign and the CHARACTER, GEM and VIP signs. */
	protected void arena() {
		admin = join("admin");
		admin.setOp(true);
		run(admin, "setmainlobby");
		run(admin, "createarena castle");
		admin.teleport(new Location(arena, 0.5, 65, 0.5));
		run(admin, "setlobbyspawn castle");
		double[][] spawns = { { 10, 0 }, { -10, 0 }, { 0, 10 }, { 0, -10 } };
		for (int i = 0; i < 4; i++) {
			admin.teleport(new Location(arena, spawns[i][0] + 0.5, 65, spawns[i][1] + 0.5));
			run(admin, "setspawnloc castle " + (i + 1));
		}
		admin.writeSign(arena.getBlockAt(2, 65, 2), "[CLASS]", "", "", "");
		admin.writeSign(arena.getBlockAt(2, 65, 3), "[GEMCLASS]", "", "", "");
		admin.writeSign(arena.getBlockAt(2, 65, 4), "[VIPCLASS]", "", "", "");
		admin.teleport(new Location(world, 0.5, 65, 0.5));
		admin.writeSign(sign(), "[SCB]", "castle", "", "");
		server.tick(10);
	}

	protected Block sign() {
		return world.getBlockAt(3, 65, 3);
	}

	/** Players join the main lobby and then castle's lobby by its sign. */
	protected CraftPlayer[] lobby(String... names) {
		CraftPlayer[] ps = new CraftPlayer[names.length];
		for (int i = 0; i < names.length; i++) {
			ps[i] = join(names[i]);
			ps[i].rightClick(sign());
		}
		return ps;
	}

	/** The player right-clicks a menu sign in the arena lobby (0 CHARACTER, 1 GEM, 2 VIP) and clicks the slot. */
	protected String pick(final CraftPlayer p, final int sign, final int slot) {
		return told(p.messages, new Runnable() { public void run() {
			p.rightClick(arena.getBlockAt(2, 65, 2 + sign));
			p.clickSlot(slot);
		} });
	}

	/** Players join castle, each picks the free character in that ClassMenu slot, and the first starts the game. */
	protected CraftPlayer[] game(String[] names, int... slots) {
		CraftPlayer[] ps = lobby(names);
		for (int i = 0; i < slots.length; i++) pick(ps[i], 0, slots[i]);
		ps[0].grant("scb.start");
		ps[0].grant("scb.bypass.commandblocker");
		run(ps[0], "scb start");
		server.tick(1);
		return ps;
	}
}
