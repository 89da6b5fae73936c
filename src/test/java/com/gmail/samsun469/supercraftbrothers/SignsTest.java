/*
 * Checks signs from writing to use: tags typed on a sign are rewritten into fixed text, and an
 * arena sign needs a permission node. The updater keeps an arena sign showing lobby count,
 * countdown or live alive/dead numbers, and rebuilds the sign if its block is removed.
 * Right-clicking signs joins an arena lobby until it is full, returns a player to the main lobby,
 * or lets only VIPs spectate. Breaking the arena sign with the delete node removes the arena.
 * Timings rely on server.tick, with 20 ticks counted as one second of countdown.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class SignsTest extends Host {
	/**
	 * Black, bold and underline format codes: the prefix expected on the class and spectate sign
	 * lines.
	 */
	static final String U = "§0§l§n";

	/**
	 * Reads the four lines from a fresh block state, so each call sees what the sign holds at that
	 * moment.
	 */
	static String[] lines(Block b) {
		return ((Sign) b.getState()).getLines();
	}

	@Test
	void g1SignWritingRewritesTagsAndNeedsNode() {
		arena();
		// In each row, the first entry is the tag typed on line one and the next three are the
		// expected lines after the rewrite; the fourth line is expected empty. Row 0 types [lobby]
		// in lower case, while g4 writes [LOBBY].
		String[][] t = { { "[lobby]", "Click to Go", "§lBack to lobby", "" }, { "[CLASS]", "", U + "CHARACTER", "" }, { "[GEMCLASS]", "", U + "GEM", U + "CHARACTER" },
				{ "[VIPCLASS]", "", U + "VIP", U + "CHARACTER" }, { "[SPEC]", "", U + "SPECTATE", "§a§nVIP Only" } };
		for (int i = 0; i < t.length; i++) {
			admin.writeSign(world.getBlockAt(5, 65, i), t[i][0]);
			assertArrayEquals(new String[] { t[i][1], t[i][2], t[i][3], "" }, lines(world.getBlockAt(5, 65, i)));
		}
		Block b = world.getBlockAt(6, 65, 0);
		CraftPlayer bob = join("bob");
		// Without the node, bob's last message is the permission refusal. Ten ticks later the
		// updater has not taken the sign over, so line one still reads [SCB].
		bob.writeSign(b, "[SCB]", "castle");
		assertTrue(bob.messages.get(bob.messages.size() - 1).contains("You do not have permission"));
		server.tick(10);
		assertEquals("[SCB]", lines(b)[0]);
		admin.writeSign(b, "[SCB]", "castle");
		server.tick(10);
		// Expected arena sign: the state, the arena name, the player count out of 4, and a 30s
		// countdown that is not yet running.
		assertArrayEquals(new String[] { "§cLobby", "castle", "Players: 0/4", "30s" }, lines(b));
	}

	@Test
	void g2UpdaterShowsStateAndRebuildsBrokenSign() {
		arena();
		lobby("a");
		server.tick(10);
		assertArrayEquals(new String[] { "§cLobby", "castle", "Players: 1/4", "30s" }, lines(sign()));
		// Setting the sign block to air and ticking 10 times must bring back a wall sign with the
		// same four lines.
		sign().setType(Material.AIR);
		server.tick(10);
		assertEquals(Material.WALL_SIGN, sign().getType());
		assertArrayEquals(new String[] { "§cLobby", "castle", "Players: 1/4", "30s" }, lines(sign()));
		// With four players the countdown starts. After 50 ticks it reads 28s: two whole seconds
		// gone from 30 at 20 ticks per second.
		lobby("b", "c", "d");
		server.tick(50);
		assertEquals("28s", lines(sign())[3]);
		server.tick(600);
		// After the countdown ends, the sign switches to the in-game layout with alive and dead
		// counts.
		assertArrayEquals(new String[] { "§aIn Progress", "castle", "-- Players --", "Alive-4|Dead-0" }, lines(sign()));
	}

	@Test
	void g3ArenaSignJoinsLobbyUntilFull() {
		arena();
		CraftPlayer a = join("a");
		// Clearing the inventory first means the WRITTEN_BOOK check can only pass if joining
		// through the sign gave the book.
		a.getInventory().clear();
		Scoreboard s = a.getScoreboard();
		a.rightClick(sign());
		assertEquals(new Location(arena, 0.5, 65, 0.5), a.getLocation());
		assertTrue(a.getInventory().contains(Material.WRITTEN_BOOK));
		assertNotSame(s, a.getScoreboard());
		assertTrue(String.join("", a.messages).contains("You have joined §ecastle"));
		// Player a already fills one of the four places, so b, c and d fill the lobby and e, the
		// fifth, is refused and stays in the main world.
		CraftPlayer e = lobby("b", "c", "d", "e")[3];
		assertTrue(String.join("", e.messages).contains("This lobby is full"));
		assertEquals(world, e.getWorld());
	}

	@Test
	void g4ClickToGoSignReturnsToMainLobby() {
		arena();
		admin.writeSign(arena.getBlockAt(2, 65, 6), "[LOBBY]");
		CraftPlayer a = lobby("a")[0];
		a.rightClick(arena.getBlockAt(2, 65, 6));
		assertEquals(new Location(world, 0.5, 65, 0.5), a.getLocation());
		assertTrue(String.join("", a.messages).contains("returned to the main lobby"));
		server.tick(10);
		// Leaving through the [LOBBY] sign also frees the place: after the updater runs, the count
		// is back to 0/4.
		assertEquals("Players: 0/4", lines(sign())[2]);
	}

	@Test
	void g5VipWatchesRunningGameOthersDoNot() {
		arena();
		admin.writeSign(arena.getBlockAt(2, 65, 6), "[SPEC]");
		CraftPlayer a = lobby("a")[0], v = join("v"), d = join("d");
		console("setrank v VIP");
		// a gets the start node plus the command-blocker bypass, because d1 shows /scb is refused
		// for a lobby player without one.
		a.grant("scb.start");
		a.grant("scb.bypass.commandblocker");
		run(a, "scb start");
		// joined before the updater marks the sign In Progress
		for (CraftPlayer p : new CraftPlayer[] { v, d }) {
			p.rightClick(sign());
			p.rightClick(arena.getBlockAt(2, 65, 6));
		}
		// The VIP ends up invisible at (10.5,65,0.5). The default player is neither invisible nor
		// moved off (0.5,65,0.5).
		assertTrue(v.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(new Location(arena, 10.5, 65, 0.5), v.getLocation());
		assertFalse(d.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(new Location(arena, 0.5, 65, 0.5), d.getLocation());
	}

	@Test
	void g6BreakingArenaSignWithNodeDeletesArena() {
		arena();
		CraftPlayer b = join("b");
		// Without scb.deletearena, breaking the sign leaves castle in enabled-arenas. With the
		// node it is removed, and the console can no longer find the arena to start it.
		b.breakBlock(sign());
		assertTrue(yml("config.yml").getStringList("enabled-arenas").contains("castle"));
		b.grant("scb.deletearena");
		b.breakBlock(sign());
		assertFalse(yml("config.yml").getStringList("enabled-arenas").contains("castle"));
		assertTrue(console("scb start castle").contains("cannot be found"));
	}
}
