/*
 * Exercises the character sign menus and the lobby item shops. It covers choosing a character from
 * the CHARACTER, GEM and VIP signs, buying characters and hats with gems, the lobby item layout
 * and the sidebar. shop() selects a hotbar slot, right-clicks air to open that item's menu, and
 * returns what the slot click told the player. One test counts the plugin manager's handlers by
 * reflection, to show that opening menus adds no listeners and that menus still work after reload.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class MenusTest extends Host {

	int gems() {
		// Reads bob's gems from his user file, which purchases change.
		return yml("users/bob.yml").getInt("gems");
	}

	/** bob right-clicks air holding the lobby item in that slot and clicks the menu slot. */
	String shop(CraftPlayer p, int item, int slot) {
		p.getInventory().setHeldItemSlot(item);
		p.rightClick(null);
		// Only messages from the slot click are returned, not those from opening the menu.
		return told(p.messages, () -> p.clickSlot(slot));
	}

	@Test
	void m1CharacterSignChoosesBlaze() {
		arena();
		CraftPlayer p = lobby("bob")[0];
		p.rightClick(arena.getBlockAt(2, 65, 2));
		Inventory m = p.getOpenInventoryTop();
		// In the character menu, slot 14 holds Jeb and slot 15 is empty.
		assertEquals("Jeb", m.getItem(14).getItemMeta().getDisplayName());
		assertNull(m.getItem(15));
		// Clicking slot 0 chooses the Blaze and closes the menu.
		String s = told(p.messages, () -> p.clickSlot(0));
		assertTrue(s.endsWith("You have chosen the \u00a76Blaze"), s);
		assertNull(p.getOpenInventoryTop());
	}

	@Test
	void m2GemSignChoosesOnlyOwnedCharacters() throws Exception {
		arena();
		CraftPlayer p = lobby("bob")[0];
		// Slot 6 on the GEM sign is refused until tnt is in unlocked_characters. The file is
		// edited directly and read on the next pick.
		assertTrue(pick(p, 1, 6).contains("You do not own this class"));
		YamlConfiguration y = yml("users/bob.yml");
		y.set("unlocked_characters", Arrays.asList("tnt"));
		y.save(data("users/bob.yml"));
		assertTrue(pick(p, 1, 6).endsWith("Tnt"));
		// Slot 2 is unlocked by a permission rather than a purchase.
		p.grant("scb.class.notch");
		assertTrue(pick(p, 1, 2).endsWith("Notch"));
	}

	@Test
	void m3VipSignNeedsVipRank() {
		arena();
		CraftPlayer p = lobby("bob")[0];
		assertTrue(pick(p, 2, 1).contains("Please purchase VIP or PRO"));
		console("setrank bob VIP");
		assertTrue(pick(p, 2, 1).endsWith("SethBling"));
	}

	@Test
	void m4GemShopSellsTntForGems() {
		arena();
		CraftPlayer p = join("bob");
		console("givegem bob 60");
		// Gem shop slot 6 costs 50: the 60 gems drop to 10 and tnt is unlocked.
		shop(p, 2, 6);
		assertEquals(10, gems());
		assertEquals(Arrays.asList("tnt"), yml("users/bob.yml").getStringList("unlocked_characters"));
		// Slot 1 costs more than 10 gems. The chicken permission does not waive the price, so gems
		// stay at 10.
		assertTrue(shop(p, 2, 1).contains("You do not have enough Gems"));
		p.grant("scb.class.chicken");
		assertTrue(shop(p, 2, 1).contains("You do not have enough Gems"));
		assertEquals(10, gems());
	}

	@Test
	void m5HatShopBuysWearsAndRemovesHat() {
		arena();
		CraftPlayer p = join("bob");
		console("givegem bob 60");
		// The first click on hat slot 1 buys it for 50 but does not put it on. A second click
		// wears it, and slot 53 takes it off.
		shop(p, 3, 1);
		assertEquals(10, gems());
		assertNull(p.getInventory().getHelmet());
		// Hat slot 0 costs more than the 10 gems left.
		assertTrue(shop(p, 3, 0).contains("You do not have enough Gems"));
		shop(p, 3, 1);
		assertEquals(Material.SKULL_ITEM, p.getInventory().getHelmet().getType());
		shop(p, 3, 53);
		assertNull(p.getInventory().getHelmet());
	}

	int listeners() throws Exception {
		// Reads the plugin manager's private handlers list to count registered listeners.
		java.lang.reflect.Field f = org.bukkit.craftbukkit.CraftPluginManager.class.getDeclaredField("handlers");
		f.setAccessible(true);
		return ((java.util.List<?>) f.get(server.getPluginManager())).size();
	}

	@Test
	void menusKeptAcrossReloadAnswerOnceWithOneListenerAKind() throws Exception {
		arena();
		console("setrank bob VIP");
		console("givegem bob 150");
		CraftPlayer p = join("bob");
		shop(p, 2, 6);
		shop(p, 3, 0);
		p.getInventory().setHeldItemSlot(0);
		p.rightClick(sign());
		pick(p, 1, 6);
		pick(p, 2, 1);
		// Two more players opening the gem shop add no handlers, so menus share one listener of
		// each kind.
		int n = listeners();
		for (String name : new String[] { "c", "d" }) {
			CraftPlayer q = join(name);
			q.getInventory().setHeldItemSlot(2);
			q.rightClick(null);
		}
		assertEquals(n, listeners());
		// After reload, bob's earlier purchases and VIP rank still count. The shop buy spends the
		// rest of his gems to 0, and the owned hat can still be worn.
		console("scb reload");
		p.teleport(world.getSpawnLocation());
		p.rightClick(sign());
		assertTrue(pick(p, 1, 6).endsWith("Tnt"));
		assertTrue(pick(p, 2, 1).endsWith("SethBling"));
		p.teleport(world.getSpawnLocation());
		shop(p, 2, 1);
		assertEquals(0, gems());
		shop(p, 3, 0);
		assertEquals(Material.SKULL_ITEM, p.getInventory().getHelmet().getType());
	}

	@Test
	void m6LobbyItemsOnJoinAndOnReturnAsFlagsSay() throws Exception {
		arena();
		console("givegem bob 7");
		CraftPlayer p = join("bob");
		ItemStack[] i = p.getInventory().getContents();
		// Joining fills slots 0 to 3: an info book, a stats book showing 7 gems, the gem shop and
		// the hat shop.
		assertTrue(((BookMeta) i[0].getItemMeta()).getPages().get(0).startsWith("§lSuperCraftBrothers"));
		assertTrue(((BookMeta) i[1].getItemMeta()).getPages().get(0).contains("Gems: §r7"));
		assertTrue(i[2].getItemMeta().getDisplayName().contains("Character Gem Shop"));
		assertTrue(i[3].getItemMeta().getDisplayName().contains("Hat Shop"));
		YamlConfiguration c = yml("config.yml");
		// With hatshop off, a player returning from a game gets the gem shop in slot 2 and nothing
		// in slot 3.
		c.set("general.inventory.hatshop", false);
		stop();
		c.save(data("config.yml"));
		start();
		arena();
		p = join("bob");
		p.rightClick(sign());
		p.grant("scb.start");
		p.grant("scb.bypass.commandblocker");
		run(p, "scb start");
		console("scb stop castle");
		i = p.getInventory().getContents();
		assertEquals(Material.EMERALD, i[2].getType());
		assertNull(i[3]);
	}

	@Test
	void m7SidebarShowsNameRankAndGems() {
		arena();
		CraftPlayer p = join("bob");
		// The sidebar title shows name and rank, and the Gems: score updates live: 0, then 25
		// after givegem.
		for (int g : new int[] { 0, 25 }) {
			Objective o = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			assertEquals("bob (DEFAULT) ", o.getDisplayName());
			assertEquals(g, o.getScore(server.getOfflinePlayer("Gems:")).getScore());
			console("givegem bob 25");
		}
	}
}
