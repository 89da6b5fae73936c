/*
 * Checks manager behaviour from outside. A winner whose opponent leaves ends with the lobby items
 * only and no armor. A lobby location with yaw and pitch comes back exactly after a server
 * restart.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ManagersTest extends Host {

	@Test
	void winnerInventoryIsClearedAndRefilledWithLobbyItems() {
		arena();
		CraftPlayer[] ps = game(new String[] { "a", "b" }, 0, 0);
		ps[1].grant("scb.bypass.commandblocker");
		ps[1].grant("scb.leave");
		run(ps[1], "scb leave");
		String s = "";
		for (ItemStack i : ps[0].getInventory().getContents()) if (i != null) s += i.getType() + " ";
		// The winner holds two books and two emeralds, with no kit items left.
		assertEquals("WRITTEN_BOOK WRITTEN_BOOK EMERALD EMERALD ", s);
		assertArrayEquals(new ItemStack[4], ps[0].getInventory().getArmorContents());
	}

	@Test
	void arenaLocationsSurviveRestart() {
		arena();
		admin.teleport(new Location(arena, 1.5, 66, 2.5, 90, 10));
		run(admin, "setlobbyspawn castle");
		stop();
		start();
		CraftPlayer p = join("bob");
		p.setOp(true);
		run(p, "scb tp castle");
		// Yaw 90 and pitch 10 survive the save and reload.
		assertEquals(new Location(arena, 1.5, 66, 2.5, 90, 10), p.getLocation());
	}
}
