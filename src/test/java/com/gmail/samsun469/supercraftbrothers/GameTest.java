/*
 * Plays whole matches in castle and checks the countdown, spawns, kits, lives, deaths, spectating,
 * winning and random item drops. The helpers read game state back through the host: sign lines,
 * sidebar scores, item entities in the arena world and emerald counts. Time moves only through
 * server.tick, so each assertion comes after the tick count the plugin's timers must have reached.
 * kill() waits 11 ticks after each hit so the victim has respawned before the next one.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;

class GameTest extends Host {
	/**
	 * These are the four spawn slots set by Host.arena, in slot order 1 to 4. Each is ten blocks
	 * from the arena lobby, at block centres (.5).
	 */
	List<Location> spawns() {
		return Arrays.asList(new Location(arena, 10.5, 65, 0.5), new Location(arena, -9.5, 65, 0.5), new Location(arena, 0.5, 65, 10.5), new Location(arena, 0.5, 65, -9.5));
	}

	/**
	 * Reads a line of castle's join sign in the main world. Tests tick 10 first so the sign has
	 * been refreshed.
	 */
	String line(int i) {
		return ((Sign) sign().getState()).getLine(i);
	}

	/** Restarts with a drop every second from items/gem.yml; items/rock.yml is not enabled. */
	void drops() throws Exception {
		// Both item files are written but only gem is listed in enabled-items, so p5 can check
		// that rock never drops.
		YamlConfiguration c = yml("config.yml");
		c.set("general.random-drop-seconds", 1);
		c.set("enabled-items", Arrays.asList("gem"));
		c.save(data("config.yml"));
		Files.write(data("items/gem.yml").toPath(), "id: DIAMOND\n".getBytes());
		Files.write(data("items/rock.yml").toPath(), "id: STONE\n".getBytes());
		// Replacing the server makes onEnable read the edited files again.
		stop();
		start();
	}

	List<Item> items() {
		List<Item> l = new ArrayList<Item>();
		// Only Item entities in the arena world count as drops.
		for (Entity e : arena.entities) if (e instanceof Item) l.add((Item) e);
		return l;
	}

	/**
	 * Asserts that the sidebar still shows the lives objective before reading the score. A player
	 * whose board has switched back to gems fails here.
	 */
	int lives(CraftPlayer p, String who) {
		Objective o = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("lives", o.getName());
		return o.getScore(server.getOfflinePlayer(who)).getScore();
	}

	/**
	 * Each hit does 20 damage, enough to kill. The 11 ticks cover the respawn delay, which p2
	 * shows lies between 9 and 11 ticks.
	 */
	void kill(CraftPlayer k, CraftPlayer v, int n) {
		for (int i = 0; i < n; i++) {
			k.attack(v, 20);
			server.tick(11);
		}
	}

	@Test
	void p1FourPlayersCountDownThenGameStartsWithKitsLivesAndDrops() throws Exception {
		drops();
		arena();
		CraftPlayer[] ps = lobby("a", "b", "c");
		// Three players do not start the countdown: the level is still 0 after 40 ticks.
		server.tick(40);
		assertEquals(0, ps[0].getLevel());
		ps = new CraftPlayer[] { ps[0], ps[1], ps[2], lobby("d")[0] };
		for (CraftPlayer p : ps) pick(p, 0, 9);
		server.tick(1);
		// With a fourth player in and every player picked, the countdown starts at 30. It is shown
		// as the experience level and falls by one every 20 ticks.
		assertEquals(30, ps[3].getLevel());
		server.tick(20);
		assertEquals(29, ps[0].getLevel());
		// After 1 + 20 + 579 = 600 ticks the level reads 1. Players are still in the arena lobby
		// holding the lobby book, and one more tick starts the game.
		server.tick(579);
		assertEquals(1, ps[0].getLevel());
		assertEquals(new Location(arena, 0.5, 65, 0.5), ps[0].getLocation());
		assertTrue(ps[0].getInventory().contains(Material.WRITTEN_BOOK));
		server.tick(1);
		HashSet<Location> at = new HashSet<Location>();
		for (CraftPlayer p : ps) {
			at.add(p.getLocation());
			assertEquals(Material.IRON_SPADE, p.getInventory().getItem(0).getType());
			assertEquals(5, lives(p, "d"));
		}
		// The four locations equal the four spawns, so each player got a different slot.
		assertEquals(new HashSet<Location>(spawns()), at);
		// 4000 ticks with a one-second drop timer must produce at least one item.
		server.tick(4000);
		assertFalse(items().isEmpty());
	}

	@Test
	void p2DeathCostsLifeRespawnsWithKitAndLastLifeEliminatesToSpectateUntilWin() throws Exception {
		YamlConfiguration y = yml("config.yml");
		// The edit is saved between stop() and start(), so the new server loads it.
		y.set("general.inventory.overwrite", false);
		stop();
		y.save(data("config.yml"));
		start();
		arena();
		// A SPEC sign in the arena lobby lets an eliminated player go back in to watch.
		admin.writeSign(arena.getBlockAt(2, 65, 6), "[SPEC]");
		console("setrank c VIP");
		CraftPlayer[] ps = game(new String[] { "a", "b", "c" }, 9, 9, 9);
		CraftPlayer a = ps[0], b = ps[1], c = ps[2];
		a.attack(c, 20);
		assertTrue(c.isDead());
		assertTrue(b.messages.contains("c died"));
		// c is still dead after 9 ticks and back at a spawn after 11, so the respawn delay falls
		// in that gap.
		server.tick(9);
		assertTrue(c.isDead());
		server.tick(2);
		assertTrue(spawns().contains(c.getLocation()));
		assertEquals(Material.IRON_SPADE, c.getInventory().getItem(0).getType());
		// One death leaves 4 of the 5 lives, both in c's chat and on b's sidebar.
		assertTrue(c.messages.contains("§cYou have 4 lives remaining"));
		assertEquals(4, lives(b, "c"));
		// Four more deaths use up c's lives: 5 deaths in all, and c is out.
		kill(a, c, 4);
		assertTrue(b.messages.contains("c has lost!"));
		assertEquals(5, yml("users/c.yml").getInt("deaths"));
		assertEquals(0, yml("users/c.yml").getInt("gems"));
		// c's sidebar goes back to gems, while a still sees the lives board.
		assertEquals("gems", c.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getName());
		assertEquals(5, lives(a, "b"));
		server.tick(10);
		assertEquals("Alive-2|Dead-2", line(3));
		// Once out, c waits in the arena lobby. The SPEC sign then moves c to the first spawn,
		// invisible.
		assertEquals(new Location(arena, 0.5, 65, 0.5), c.getLocation());
		c.rightClick(arena.getBlockAt(2, 65, 6));
		assertEquals(spawns().get(0), c.getLocation());
		assertTrue(c.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// When a beats b the game ends. Spectator c returns to the main world without
		// invisibility. Both c and a hold exactly one Gem Shop emerald even though overwrite is
		// off.
		kill(a, b, 5);
		assertEquals(new Location(world, 0.5, 65, 0.5), c.getLocation());
		assertFalse(c.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(1, shops(c));
		assertEquals(1, shops(a));
	}

	int shops(CraftPlayer p) {
		int n = 0;
		// Sums emerald stacks whose name contains Gem Shop. String.valueOf turns a null display
		// name into text instead of throwing.
		for (ItemStack i : p.getInventory().getContents()) if (i != null && i.getType() == Material.EMERALD && String.valueOf(i.getItemMeta().getDisplayName()).contains("Gem Shop")) n += i.getAmount();
		return n;
	}

	@Test
	void p3LastStandingWinsGemsAndStatsAndAllReturnToMainLobby() {
		arena();
		console("setrank a VIP");
		console("setrank b VIP");
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 9, 9);
		CraftPlayer a = ps[0], b = ps[1];
		kill(a, b, 5);
		YamlConfiguration ya = yml("users/a.yml"), yb = yml("users/b.yml");
		// Winner a, with VIP rank, gets 25 gems, 1 win and 5 kills, with no deaths.
		assertEquals(Arrays.asList(25, 1, 5, 0), Arrays.asList(ya.getInt("gems"), ya.getInt("wins"), ya.getInt("kills"), ya.getInt("deaths")));
		// Runner-up b gets 2 gems, no wins and 5 deaths.
		assertEquals(Arrays.asList(2, 0, 5), Arrays.asList(yb.getInt("gems"), yb.getInt("wins"), yb.getInt("deaths")));
		assertTrue(b.messages.contains("a §ahas just won on §ecastle§a!"));
		assertEquals(new Location(world, 0.5, 65, 0.5), a.getLocation());
		assertEquals(world, b.getWorld());
		assertTrue(b.getInventory().contains(Material.WRITTEN_BOOK));
		server.tick(10);
		// Ten ticks later the sign shows castle empty again, and a can rejoin its lobby from it.
		assertEquals("Players: 0/4", line(2));
		a.rightClick(sign());
		assertEquals(new Location(arena, 0.5, 65, 0.5), a.getLocation());
	}

	@Test
	void p4QuitLeavesGameOrLobbyAndRejoinGoesToMainLobby() {
		arena();
		CraftPlayer[] ls = lobby("d", "f", "g", "h");
		// Three of the four lobby players quit, so the countdown never runs and d is still in the
		// arena lobby after 610 ticks.
		for (int i = 1; i < 4; i++) ls[i].quit();
		server.tick(610);
		assertEquals(new Location(arena, 0.5, 65, 0.5), ls[0].getLocation());
		ls[0].quit();
		server.tick(10);
		// A quit from the lobby also frees that place on the sign.
		assertEquals("Players: 0/4", line(2));
		CraftPlayer[] ps = game(new String[] { "a", "b", "c", "e" }, 9, 9, 9, 9);
		// e is eliminated before quitting and c quits while alive. Only c's departure is checked
		// in the chat.
		kill(ps[0], ps[3], 5);
		ps[3].quit();
		ps[2].quit();
		assertTrue(ps[0].messages.contains("§cc has left the game"));
		server.tick(10);
		assertEquals("Alive-2|Dead-2", line(3));
		// A player who rejoins while standing in the arena world is put in the main lobby.
		CraftPlayer c = server.join("c", new Location(arena, 5, 65, 5));
		assertEquals(new Location(world, 0.5, 65, 0.5), c.getLocation());
		kill(ps[0], ps[1], 5);
		// Once b is beaten the game ends, and e can join castle again from the sign.
		join("e").rightClick(sign());
		assertEquals(new Location(arena, 0.5, 65, 0.5), server.getPlayer("e").getLocation());
	}

	@Test
	void p5DropsOnlyEnabledItemsAbovePlayers() throws Exception {
		drops();
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 9, 9);
		server.tick(4000);
		assertFalse(items().isEmpty());
		for (Item i : items()) {
			assertEquals(Material.DIAMOND, i.getItemStack().getType());
			Location l = i.getLocation();
			// Only height is ignored here: each drop shares x and z with a player, so it fell from
			// above one of them.
			l.setY(65);
			assertTrue(l.equals(ps[0].getLocation()) || l.equals(ps[1].getLocation()), l.toString());
		}
	}
}
