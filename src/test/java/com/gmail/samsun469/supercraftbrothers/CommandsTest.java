/*
 * Drives the plugin's admin commands from the console or an op player and checks what they change:
 * the plugin's data files, arena membership and each player's sidebar. Each test gets a fresh
 * server from Host, and most first call arena() to build castle and its signs. The text told to
 * the sender is captured with Host.told and matched against fixed message fragments.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class CommandsTest extends Host {

	@Test
	void c1CreatearenaWritesFileAndListRejectsExisting() {
		// createarena writes arenas/foo.yml and adds the name to enabled-arenas. Creating the same
		// name a second time is refused, not overwritten.
		assertTrue(console("createarena foo").contains("foo has been successfully created"));
		assertTrue(data("arenas/foo.yml").isFile());
		assertTrue(yml("config.yml").getStringList("enabled-arenas").contains("foo"));
		assertTrue(console("createarena foo").contains("already exists"));
	}

	@Test
	void c2DeletearenaStopsGameAndUnlists() {
		arena();
		// Slots 0 and 1 give a and b different free characters before the game starts, so deleting
		// castle has a running game to end.
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 1);
		assertTrue(console("deletearena castle").contains("has been deleted"));
		// Deleting the arena ends its game, which sends players out of the arena world.
		assertEquals(world, ps[1].getWorld());
		assertFalse(yml("config.yml").getStringList("enabled-arenas").contains("castle"));
		assertTrue(console("deletearena castle").contains("map cannot be found"));
	}

	@Test
	void c3SetlobbyspawnSavesLobbyOnlyForPlayers() {
		arena();
		admin.teleport(new Location(arena, 7.5, 66, 8.5));
		run(admin, "setlobbyspawn castle");
		// A location is stored as one comma string: world, x, y, z, yaw, pitch. The teleport has
		// no rotation, so the string ends in two zeros.
		assertEquals("arena,7.5,66.0,8.5,0.0,0.0", yml("arenas/castle.yml").getString("lobby"));
		assertTrue(run(admin, "setlobbyspawn nosuch").contains("map cannot be found"));
		assertTrue(console("setlobbyspawn castle").contains("only usable by a player"));
	}

	@Test
	void c4SetspawnlocSavesSlotAndRejectsBadNumber() {
		arena();
		admin.teleport(new Location(arena, 3.5, 66, 4.5));
		run(admin, "setspawnloc castle 3");
		assertEquals("arena,3.5,66.0,4.5,0.0,0.0", yml("arenas/castle.yml").getString("spawn3"));
		String s = run(admin, "setspawnloc castle x");
		// A non-number fails both the number check and the range check, so both messages come back
		// in one reply.
		assertTrue(s.contains("x is not a number") && s.contains("x is not between 1 and 4"), s);
		// A number outside 1 to 4 gives only the range message, and it is the last text after the
		// plugin's bracketed prefix.
		assertTrue(run(admin, "setspawnloc castle 7").endsWith("] 7 is not between 1 and 4"));
	}

	@Test
	void c5SetmainlobbySavesAndUsesAtOnce() {
		arena();
		admin.teleport(new Location(world, 9.5, 65, 9.5));
		run(admin, "setmainlobby");
		// The main lobby is saved in config.yml, not in an arena file.
		assertEquals("world,9.5,65.0,9.5,0.0,0.0", yml("config.yml").getString("main-lobby"));
		CraftPlayer a = lobby("a")[0];
		// Stopping castle sends a to the main lobby that was just set, so its x becomes 9.5
		// without a restart.
		console("scb stop castle");
		assertEquals(9.5, a.getLocation().getX());
	}

	@Test
	void c6GivegemAddsGemsAndRejectsBadInput() {
		CraftPlayer bob = join("bob");
		console("givegem bob 5");
		// givegem adds rather than sets: 5 then 7 gives 12. The total is written to the user file
		// and shown on the sidebar under the Gems: entry.
		assertTrue(console("givegem bob 7").contains("bob's gems have been updated"));
		assertEquals(12, yml("users/bob.yml").getInt("gems"));
		assertEquals(12, bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(server.getOfflinePlayer("Gems:")).getScore());
		// Bad or missing amounts change nothing, so the total is still 12 afterwards.
		assertTrue(console("givegem bob abc").contains("abc is not a number"));
		assertTrue(console("givegem bob").contains("Not enough arguments"));
		assertEquals(12, yml("users/bob.yml").getInt("gems"));
	}

	@Test
	void c7SetrankWritesPlayerFile() {
		// bob has never joined, so setrank works on the player file alone.
		assertTrue(console("setrank bob VIP").contains("bob's rank has been updated"));
		assertEquals("VIP", yml("users/bob.yml").getString("rank"));
		// An online player's sidebar shows a rank that is not loaded as written.
		CraftPlayer b = join("bob");
		assertTrue(console("setrank bob vip").contains("bob's rank has been updated"));
		assertEquals("bob (vip) ", b.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
	}

	@Test
	void c8ScbBannerUnknownAndNoPermission() {
		assertTrue(console("scb").contains("v0.2.14-BETA"));
		assertTrue(console("scb nosuch").contains("Unknown command"));
		// A plain joined player, neither op nor granted anything, gets the no-permission reply for
		// scb start.
		assertTrue(run(join("p"), "scb start").contains("no permission"));
	}
}
