/*
 * Runs each /scb subcommand from the console or from players and checks its reply text, where
 * players end up, and what is written to config and user files. The subcommands covered are help,
 * start, stop, disable and enable, leave, tp, debug, fr, and fix, which migrates old user files,
 * map keys and the arena list. atSpawn and has are the shared checks. Some tests rewrite
 * config.yml and then call stop() and start(), so the plugin reloads from the edited files before
 * the command runs.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SubcommandsTest extends Host {

	/**
	 * True only when every given player is in arena and exactly 10 blocks (to within 0.01) from
	 * (0.5,65,0.5), which the tests treat as standing on a game spawn. With no arguments it
	 * returns true.
	 */
	boolean atSpawn(CraftPlayer... ps) {
		for (CraftPlayer p : ps)
			if (p.getWorld() != arena || Math.abs(p.getLocation().distance(new Location(arena, 0.5, 65, 0.5)) - 10) > 0.01) return false;
		return true;
	}

	/**
	 * Fails on the first missing part and shows the whole output as the failure message.
	 */
	void has(String out, String... parts) {
		for (String s : parts) assertTrue(out.contains(s), out);
	}

	@Test
	void s1HelpListsCommands() {
		has(console("scb help"), "/createarena <arena>", "/setrank <player> <rank>", "/scb fix - Fix files", "/scb tp <Arena>");
	}

	@Test
	void s2StartOwnGameAtOnceNamedArenaByCountdown() {
		arena();
		// Before any game exists, start reports the map as not found whether or not a name is
		// given, and a player outside a game is refused.
		has(console("scb start nosuch"), "map cannot be found");
		has(console("scb start"), "map cannot be found");
		has(run(admin, "scb start"), "You are not in a game!");
		CraftPlayer[] ps = lobby("a", "b");
		pick(ps[0], 0, 0);
		pick(ps[1], 0, 1);
		// A console start by name begins a countdown shown as experience level: 21 ticks after 30,
		// it reads 29. Players are not on spawns until the countdown ends, which the 600 extra
		// ticks cover.
		has(console("scb start castle"), "has been started");
		server.tick(21);
		assertEquals(29, ps[0].getLevel());
		assertFalse(atSpawn(ps[0]));
		server.tick(600);
		assertTrue(atSpawn(ps));
		console("scb stop castle");
		server.tick(10);
		// After stop and 10 ticks, a new game with c and d must put both players on spawns.
		assertTrue(atSpawn(game(new String[] { "c", "d" }, 0, 1)));
	}

	@Test
	void s3StopSendsPlayersToMainLobby() {
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 1);
		// Stopping sends every player to the main world with a message naming an admin. An unknown
		// map is reported as not found.
		has(console("scb stop castle"), "has been stopped");
		for (CraftPlayer p : ps) {
			assertSame(world, p.getWorld());
			has(String.join("\n", p.messages), "stopped by an admin");
		}
		has(console("scb stop nosuch"), "map cannot be found");
		server.tick(10);
		ps = game(new String[] { "c", "d" }, 0, 1);
		ps[0].grant("scb.stop");
		// A player with scb.stop can run stop without an arena name, which ends that player's own
		// game and also moves the other player to world.
		run(ps[0], "scb stop");
		assertSame(world, ps[1].getWorld());
	}

	@Test
	void s4s5DisableEnableToggleOnlyABooleanKey() throws Exception {
		arena();
		// With no map section in config.yml, disable still replies "Map disabled" but writes no
		// map key.
		has(console("scb disable castle"), "Map disabled");
		assertNull(yml("config.yml").get("map"));
		YamlConfiguration c = yml("config.yml");
		// Once map.castle.disabled exists and the plugin restarts, disable sets it true and enable
		// sets it false.
		c.set("map.castle.disabled", false);
		c.save(data("config.yml"));
		stop();
		start();
		console("scb disable castle");
		assertTrue(yml("config.yml").getBoolean("map.castle.disabled"));
		has(console("scb enable castle"), "Map enabled");
		assertFalse(yml("config.yml").getBoolean("map.castle.disabled"));
		has(console("scb disable nosuch"), "map cannot be found");
		has(console("scb enable nosuch"), "map cannot be found");
	}

	@Test
	void s6LeaveRunningGameToMainLobby() {
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b", "c", "d" }, 0, 1, 2, 3);
		// d1 shows that commands in a game are blocked without a bypass node, so the player is
		// made op before each leave.
		ps[1].setOp(true);
		has(run(ps[1], "scb leave"), "You have left the game");
		assertSame(world, ps[1].getWorld());
		// After one player leaves, the other three stay on their spawns, and a second leave is
		// refused because the player is no longer in a game.
		assertTrue(atSpawn(ps[0], ps[2]));
		has(run(ps[1], "scb leave"), "You are not in a game!");
		// ps[3] takes five hits of 20 damage, 11 ticks apart, yet leave still succeeds and sends
		// it to the main world.
		for (int i = 0; i < 5; i++) {
			ps[0].attack(ps[3], 20);
			server.tick(11);
		}
		ps[3].setOp(true);
		has(run(ps[3], "scb leave"), "You have left the game");
		assertSame(world, ps[3].getWorld());
	}

	@Test
	void s7TpToArenaLobby() {
		arena();
		run(admin, "scb tp castle");
		assertEquals(new Location(arena, 0.5, 65, 0.5), admin.getLocation());
		has(run(admin, "scb tp nosuch"), "map cannot be found");
		has(run(admin, "scb tp"), "Not enough arguments");
		// tp needs an arena name and a player sender. The console is refused even for an arena
		// that exists.
		has(console("scb tp castle"), "only usable by a player");
	}

	@Test
	void s8DebugPrintsFacts() {
		arena();
		game(new String[] { "a", "b" }, 0, 1);
		// Gives player a 7 gems so the debug player output has a non-zero gem count to show.
		console("givegem a 7");
		has(console("scb debug"), "SCB version 0.2.14-BETA", "currently 1 games");
		// The expected text has two spaces after "are:" (and after "game:" below), so the output
		// must keep that spacing.
		has(console("scb debug games"), "The games are:  castle");
		has(console("scb debug game castle"), "Status: In Game", "Players in the game: 2", "Players in the game:  a, b");
		has(console("scb debug game nosuch"), "Game could not be found!");
		has(console("scb debug game"), "You did not specify a game!");
		has(console("scb debug player a"), "Rank: DEFAULT", "Is in game: true", "Game: castle", "Gems: 7");
		has(console("scb debug player admin"), "Is in game: false");
		has(console("scb debug player"), "You did not specify a player!");
	}

	@Test
	void s9FrRespawnsDeadPlayerAtASpawn() {
		arena();
		CraftPlayer a = game(new String[] { "a", "b" }, 0, 1)[0];
		// fr must bring a dead player back to 20 health on a game spawn. An unknown name gives
		// "Player not found!".
		a.setHealth(0);
		assertTrue(a.isDead());
		console("scb fr a");
		assertFalse(a.isDead());
		assertEquals(20, a.getHealth());
		assertTrue(atSpawn(a));
		has(console("scb fr ghost"), "Player not found!");
	}

	@Test
	void s10FixMigratesOldPlayerFilesMapsAndArenaList() throws Exception {
		data("users").mkdirs();
		// old.yml uses the earlier layout: an unknown rank, characters as a map of lowercase names
		// to true, and hats under hat. new.yml already uses lists and must come through fix
		// unchanged.
		Files.write(data("users/old.yml").toPath(), "rank: BOGUS\nunlocked_characters:\n  chicken: true\n  notch: true\nhat:\n  Skeleton Hat: true\n".getBytes());
		Files.write(data("users/new.yml").toPath(), "rank: VIP\nunlocked_characters: [Witch]\nhats:\n  x: 1\nunlocked_hats: [Skeleton Hat]\n".getBytes());
		YamlConfiguration c = yml("config.yml");
		// maps lists two arenas to migrate. old has all six location keys; bad has only sp1.
		c.set("maps", Arrays.asList("old", "bad"));
		c.set("enabled-arenas", Arrays.asList("castle"));
		String[] keys = { "class-lobby", "lobby-sign", "sp1", "sp2", "sp3", "sp4" };
		for (int i = 0; i < 6; i++) c.set("map.old." + keys[i], "world," + i + ",65.0,0.0,0.0,0.0");
		c.set("map.bad.sp1", "world,1,65.0,0.0,0.0,0.0");
		c.save(data("config.yml"));
		// Restarting makes the plugin load the config written just above.
		stop();
		start();
		// A map file that cannot be written keeps the old map config until fix runs again.
		data("arenas/bad.yml").mkdirs();
		console("scb fix");
		assertNotNull(yml("config.yml").getString("map.bad.sp1"));
		data("arenas/bad.yml").delete();
		console("scb fix");
		YamlConfiguration u = yml("users/old.yml");
		// BOGUS is not a known rank, so it falls back to DEFAULT. Map keys become capitalised list
		// entries, and the hat map becomes unlocked_hats.
		assertEquals("DEFAULT", u.getString("rank"));
		assertEquals(Arrays.asList("Chicken", "Notch"), u.getStringList("unlocked_characters"));
		assertEquals(Arrays.asList("Skeleton Hat"), u.getStringList("unlocked_hats"));
		assertEquals(Arrays.asList("Witch"), yml("users/new.yml").getStringList("unlocked_characters"));
		assertEquals("VIP", yml("users/new.yml").getString("rank"));
		assertEquals(Arrays.asList("Skeleton Hat"), yml("users/new.yml").getStringList("unlocked_hats"));
		YamlConfiguration m = yml("arenas/old.yml");
		// Key renames: class-lobby to lobby, lobby-sign to sign, and sp1 to sp4 to spawn1 to
		// spawn4. Values are copied into arenas/old.yml unchanged.
		String[] now = { "lobby", "sign", "spawn1", "spawn2", "spawn3", "spawn4" };
		for (int i = 0; i < 6; i++) assertEquals("world," + i + ",65.0,0.0,0.0,0.0", m.getString(now[i]));
		c = yml("config.yml");
		// Arenas from maps go ahead of those already enabled.
		assertEquals(Arrays.asList("old", "bad", "castle"), c.getStringList("enabled-arenas"));
		// If maps is gone, map must be gone as well; if maps is still there, the passed value is 1
		// and the assertion fails. Either way, both old keys must be removed.
		assertNull(c.get("maps") == null ? c.get("map") : 1);
	}
}
