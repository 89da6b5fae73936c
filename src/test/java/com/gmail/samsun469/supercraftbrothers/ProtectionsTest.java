/*
 * Checks the plugin's protections from a player's side: block breaking and placing, inventory
 * clicks, item drops and pickups are cancelled until the matching bypass node is granted, and /scb
 * is refused for a lobby player until a command node is granted. It also checks that storms,
 * explosion block damage and hunger are undone only in the arena and main worlds. Other cases
 * cover flight toggles turned into leaps, and the items, sidebar and flight given on join. Each
 * test builds its players on the Host fixtures, so one test's state does not carry into the next.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class ProtectionsTest extends Host {

	/**
	 * Performs five actions in a fixed order: break (5,64,5), place stone at (6,65,6), click slot
	 * 0, drop slot 1, and pick up a stone dropped at the player's location. It returns true for
	 * each one that was stopped. For the drop, "stopped" means the returned item entity is dead,
	 * not that an event was cancelled.
	 */
	boolean[] act(CraftPlayer p) {
		// The item is dropped through the world before the array is built, so pickUp has an entity
		// to target.
		Item it = world.dropItem(p.getLocation(), new ItemStack(Material.STONE));
		return new boolean[] { p.breakBlock(world.getBlockAt(5, 64, 5)).isCancelled(), p.placeBlock(world.getBlockAt(6, 65, 6), Material.STONE).isCancelled(),
				p.clickSlot(0).isCancelled(), p.dropItem(1).isDead(), p.pickUp(it).isCancelled() };
	}

	@Test
	void d1LobbyActionsNeedBypassAndArenaCommandsAreBlocked() {
		arena();
		CraftPlayer p = join("bob"), q = lobby("carl")[0];
		// A player who has just joined holds no bypass node, so all five actions are expected to
		// be blocked.
		assertArrayEquals(new boolean[] { true, true, true, true, true }, act(p));
		// Bypass nodes are scb.bypass. plus the lowercase event class name. With all five granted,
		// act must return an all-false array, which is what new boolean[5] holds.
		for (String n : new String[] { "blockbreakevent", "blockplaceevent", "inventoryclickevent", "playerdropitemevent", "playerpickupitemevent" })
			p.grant("scb.bypass." + n);
		assertArrayEquals(new boolean[5], act(p));
		// The player from join may use /scb, while the player from lobby gets the in-arena
		// refusal.
		assertFalse(run(p, "scb").contains("disabled"));
		assertTrue(run(q, "scb").contains("Commands are disabled in-arena"));
		// The node for a single command is scb.bypass.commandblocker. followed by the command
		// name.
		q.grant("scb.bypass.commandblocker.scb");
		assertFalse(run(q, "scb").contains("disabled"));
	}

	@Test
	void d2NoRainNoBlockDamageNoHungerInScbWorlds() {
		// Before a main lobby is set, weather and explosions pass without errors.
		CraftWorld o = server.createWorld("other");
		o.setStorm(true);
		o.explode(null, new Location(o, 0, 64, 0), Arrays.<Block>asList());
		assertFalse(server.log.toString().contains("Could not pass event"));
		arena();
		CraftPlayer p = lobby("bob")[0];
		// Repeats the same steps in three worlds. Only arena and world count as SCB worlds (see
		// scb below), so o is expected to keep its storm, lose the stone block and leave hunger at
		// 10.
		for (CraftWorld w : new CraftWorld[] { arena, world, o }) {
			p.teleport(new Location(w, 0.5, 65, 0.5));
			Block b = w.getBlockAt(0, 64, 0);
			b.setType(Material.STONE);
			w.setStorm(true);
			// b is the only block in the explosion's list, so b still being STONE afterwards shows
			// that block damage was stopped.
			w.explode(p, b.getLocation(), Arrays.asList(b));
			p.hunger(10);
			boolean scb = w != o;
			assertEquals(scb, !w.hasStorm());
			assertEquals(scb, b.getType() == Material.STONE);
			// In SCB worlds food must be back to 20 after hunger(10); in o it stays at 10.
			assertEquals(scb ? 20 : 10, p.getFoodLevel());
		}
	}

	@Test
	void d3ToggleFlightLeapsInGameAndForVipInLobby() {
		arena();
		CraftPlayer a = game(new String[] { "a", "b" }, 0, 1)[0];
		a.teleport(new Location(arena, 10.5, 70, 0.5));
		// In a running game, toggling flight is cancelled and turned into a leap with vertical
		// velocity 0.82.
		assertTrue(a.toggleFlight(true).isCancelled());
		assertEquals(0.82, a.getVelocity().getY(), 1e-9);
		// At y=70, flight is off two ticks after the leap. It returns only after the player is
		// moved to y=65 and one more tick runs.
		server.tick(2);
		assertFalse(a.getAllowFlight());
		a.teleport(new Location(arena, 10.5, 65, 0.5));
		server.tick(1);
		assertTrue(a.getAllowFlight());
		CraftPlayer v = join("vip"), d = join("def");
		console("setrank vip VIP");
		// Once setrank makes the player VIP, the same leap works outside a game. A DEFAULT player
		// gets no cancel, no flight and no upward velocity.
		assertTrue(v.toggleFlight(true).isCancelled());
		assertEquals(0.82, v.getVelocity().getY(), 1e-9);
		assertFalse(d.toggleFlight(true).isCancelled() || d.getAllowFlight());
		assertEquals(0, d.getVelocity().getY());
	}

	@Test
	void d4JoinGivesFileItemsBoardFlightAndWorldChangeResets() {
		arena();
		CraftPlayer p = join("bob");
		// Joining writes a per-player file under users, gives exactly four non-null inventory
		// slots, and titles the sidebar "name (RANK) " with a trailing space.
		assertTrue(data("users/bob.yml").isFile());
		assertEquals(4, Arrays.stream(p.getInventory().getContents()).filter(s -> s != null).count());
		assertEquals("bob (DEFAULT) ", p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		assertTrue(p.getAllowFlight());
		// Moving to a world outside the plugin removes both the sidebar and flight. Coming back to
		// the main world restores the sidebar but not flight.
		p.teleport(new Location(server.createWorld("other"), 0, 65, 0));
		assertNull(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertFalse(p.getAllowFlight());
		p.teleport(new Location(world, 0.5, 65, 0.5));
		assertNotNull(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertFalse(p.getAllowFlight());
	}
}
