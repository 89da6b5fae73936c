/*
 * Runs whole games on a simulated server to check each character's kit at start and respawn, and
 * each kit's throws, hits, bow shots and deaths. play() starts a castle game with the named
 * characters, and kit() compares one slot with its KIT entry, indexed like C.
 */
package com.gmail.samsun469.supercraftbrothers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CharactersTest extends Host {
	// ClassMenu, GemClassMenu and VIPClassMenu in slot order, and the item that shows each kit (slot, helmet or chestplate).
	static final List<String> C = Arrays.asList("Blaze", "Cactus", "Creeper", "Enderman", "Skeleton", "Silverfish", "Spider", "Squid",
			"Wither", "Zombie", "ZombiePigman", "Dweller", "Pig", "Villager", "Jeb", "ButterBro", "Chicken", "Notch", "Ocelot", "Witch",
			"WitherSkeleton", "Tnt", "Mollstam", "SethBling", "EnderDragon", "ChargedCreeper");
	/**
	 * Each entry is "where item [enchantment]": where is a slot number, h for the helmet or c for
	 * the chestplate; item is a prefix of TYPE:durability, and POTION leaves the durability out.
	 */
	static final String[] KIT = { "0 BLAZE_ROD:0", "c CHAINMAIL_CHESTPLATE:0 THORNS", "h SKULL_ITEM:4", "0 ENDER_PEARL:0",
			"0 BOW:0 ARROW_KNOCKBACK", "0 MONSTER_EGG:60", "0 IRON_SWORD:0", "0 INK_SACK:0", "1 POTION", "0 IRON_SPADE:0",
			"0 MONSTER_EGG:57", "0 BONE:0 DAMAGE_ALL", "0 PORK:0", "0 BAKED_POTATO:0", "0 WOOL:0", "0 RED_ROSE:0", "0 EGG:0", "0 GRASS:0",
			"0 YELLOW_FLOWER:0", "0 WHEAT:0", "2 BOW:0 ARROW_INFINITE", "h LEATHER_HELMET:0", "0 MAP:0", "0 DIODE:0",
			"0 DIAMOND_SWORD:0", "c DIAMOND_CHESTPLATE:0" };

	/** A player named after each character joins castle, takes it from its sign (gem: node, VIP: rank VIP) and the first starts. */
	CraftPlayer[] play(String... cs) {
		CraftPlayer[] ps = new CraftPlayer[cs.length];
		for (int i = 0; i < cs.length; i++) {
			// k is the character's place in C and s its sign: 0 for the first 15, 1 for the next
			// 7, 2 for the rest; Tnt is 21, so s is 1 and it is picked at 21 - 15 = 6.
			int k = C.indexOf(cs[i]), s = k < 15 ? 0 : k < 22 ? 1 : 2;
			CraftPlayer p = ps[i] = lobby(cs[i].toLowerCase())[0];
			if (s == 1) p.grant("scb.class." + cs[i].toLowerCase());
			if (s == 2) console("setrank " + p.getName() + " VIP");
			pick(p, s, k - (s == 0 ? 0 : s == 1 ? 15 : 22));
			p.grant("scb.start");
			p.grant("scb.bypass.commandblocker");
		}
		// Only the first player runs the start command, and one tick passes before the caller
		// inspects the players.
		run(ps[0], "scb start");
		server.tick(1);
		return ps;
	}

	void kit(CraftPlayer p, int c) {
		String[] k = KIT[c].split(" ");
		ItemStack i = k[0].equals("h") ? p.getInventory().getHelmet() : k[0].equals("c") ? p.getInventory().getChestplate()
				: p.getInventory().getItem(Integer.parseInt(k[0]));
		// An empty slot gives an empty string, which fails every prefix; otherwise the text is
		// type, colon, durability and then the enchantment key set.
		String d = i == null ? "" : i.getType() + ":" + i.getDurability() + i.getEnchantments().keySet();
		assertTrue(d.startsWith(k[1]) && (k.length < 3 || d.contains(k[2])), p.getName() + ": " + d);
	}

	void at(CraftPlayer p, double x, double z, float yaw) {
		p.teleport(new Location(arena, x, 65, z, yaw, 0));
	}

	long count(EntityType t) {
		return arena.entities.stream().filter(e -> e.getType() == t).count();
	}

	@Test
	void k1EveryCharacterGetsItsKitAtStartAndOnRespawn() {
		arena();
		// Characters go four at a time, r = 0, 4, ..., 24, so the last round has only the two at
		// 24 and 25; each round stops the arena before the next starts.
		for (int r = 0; r < 26; r += 4) {
			CraftPlayer[] ps = play(C.subList(r, Math.min(r + 4, 26)).toArray(new String[0]));
			for (int i = 0; i < ps.length; i++) kit(ps[i], r + i);
			if (r == 4) assertTrue(ps[2].hasPotionEffect(PotionEffectType.SPEED));
			// In the first round ps[0] is Blaze; it is killed and its kit checked again 15 ticks
			// later.
			if (r == 0) {
				ps[0].setHealth(0);
				server.tick(15);
				kit(ps[0], 0);
			}
			console("scb stop castle");
			server.tick(10);
		}
	}

	@Test
	void k2ThrownBoneEggTntAndDiodeHitOrLand() {
		arena();
		CraftPlayer[] ps = play("Dweller", "Silverfish", "Tnt", "SethBling");
		CraftPlayer d = ps[0], s = ps[1], b = ps[3];
		// Yaw -90 faces +x, so the Dweller looks at the Silverfish player 10 blocks east; the Tnt
		// player faces west, and ps[3] at yaw 0 faces +z toward the Dweller.
		at(d, 0.5, 0.5, -90);
		at(s, 10.5, 0.5, -90);
		at(ps[2], -10.5, 0.5, 90);
		at(b, 0.5, -10.5, 0);
		d.rightClick(null);
		server.tick(10);
		assertEquals(0.5, s.getHealth());
		assertEquals(10.5, arena.explosions.get(0).getX(), 1.5);
		assertEquals(Material.WOOD_SWORD, d.getItemInHand().getType());
		// A three-high stone wall at x 14 stops the egg thrown east; the one thrown west meets the
		// Dweller, so two silverfish appear, one at the Dweller's spot.
		for (int y = 65; y < 68; y++) arena.getBlockAt(14, y, 0).setType(Material.STONE);
		at(s, 10.5, 0.5, 90);
		s.rightClick(null);
		at(s, 10.5, 0.5, -90);
		s.rightClick(null);
		server.tick(20);
		assertEquals(2, count(EntityType.SILVERFISH));
		assertTrue(arena.entities.stream().anyMatch(e -> e.getType() == EntityType.SILVERFISH && e.getLocation().equals(d.getLocation())));
		ps[2].rightClick(null);
		server.tick(20);
		// The TNT thrown west from x -10.5 must explode within 3 blocks of x -35.
		assertEquals(-35, arena.explosions.get(1).getX(), 3);
		b.attack(d, 4);
		b.rightClick(null);
		server.tick(10);
		assertEquals(12, d.getHealth());
	}

	@Test
	void k2WitchJumpsVillagerPotionButterBroFireballOcelotSpeedEyeBlocked() {
		arena();
		CraftPlayer[] ps = play("Witch", "Villager", "ButterBro", "Ocelot");
		CraftPlayer w = ps[0];
		w.teleport(new Location(arena, 0.5, 70, 0.5));
		// Five clicks in the air leave level 4 and an upward velocity of 1; one more click on the
		// ground leaves level 1.
		for (int i = 0; i < 5; i++) w.rightClick(null);
		assertEquals(4, w.getLevel());
		assertEquals(1, w.getVelocity().getY());
		at(w, 0.5, 0.5, 0);
		w.rightClick(null);
		assertEquals(1, w.getLevel());
		ps[1].rightClick(null);
		// The Villager's stack drops from five to four, and the thrown potion must carry slowness.
		assertEquals(4, ps[1].getInventory().getItem(0).getAmount());
		ThrownPotion t = (ThrownPotion) arena.entities.stream().filter(e -> e instanceof ThrownPotion).findFirst().get();
		assertEquals(PotionEffectType.SLOW, ((PotionMeta) t.getItem().getItemMeta()).getCustomEffects().get(0).getType());
		// A picked-up item stays when the last rose is used; only the rose goes.
		ps[2].getInventory().setItem(1, new ItemStack(Material.DIAMOND));
		// Five clicks spend all five roses, making five small fireballs, while the diamond in slot
		// 1 stays.
		for (int i = 0; i < 5; i++) ps[2].rightClick(null);
		assertEquals(5, count(EntityType.SMALL_FIREBALL));
		assertNull(ps[2].getInventory().getItem(0));
		assertEquals(Material.DIAMOND, ps[2].getInventory().getItem(1).getType());
		ps[3].rightClick(null);
		assertTrue(ps[3].hasPotionEffect(PotionEffectType.SPEED));
		ps[3].getInventory().setItem(1, new ItemStack(Material.EYE_OF_ENDER));
		ps[3].getInventory().setHeldItemSlot(1);
		assertTrue(ps[3].rightClick(null).isCancelled());
	}

	@Test
	void k2NotchPullsTwoJebKnocksBackMollstamActs() {
		arena();
		CraftPlayer[] ps = play("Notch", "Jeb", "Mollstam", "Zombie");
		at(ps[0], 0.5, 0.5, 0);
		at(ps[1], 20.5, 0.5, 0);
		at(ps[2], -20.5, 0.5, 0);
		at(ps[3], 0.5, 20.5, 0);
		ps[0].rightClick(null);
		// ps[0]'s click must bring exactly two other players within one block of it.
		assertEquals(2, Arrays.stream(ps).filter(p -> p != ps[0] && p.getLocation().distance(ps[0].getLocation()) < 1).count());
		ps[1].rightClick(null);
		assertEquals(-3, ps[0].getVelocity().getZ());
		assertEquals(0.8, ps[0].getVelocity().getY());
		assertTrue(told(ps[2].messages, () -> ps[2].rightClick(null)).contains("The power of Mollstam"));
	}

	@Test
	void k3WitherShootsSkullsWitherSkeletonArrowExplodesAndBowRegenerates() {
		arena();
		CraftPlayer[] ps = play("Wither", "WitherSkeleton");
		// Neither Wither shot returns an arrow, and only one wither skull appears.
		assertNull(ps[0].shootBow(0.5f));
		assertNull(ps[0].shootBow(1f));
		assertEquals(1, count(EntityType.WITHER_SKULL));
		CraftPlayer s = ps[1];
		s.getInventory().setHeldItemSlot(2);
		Arrow a = s.shootBow(1f);
		assertNull(s.shootBow(1f));
		arena.land(a);
		assertEquals(1, arena.explosions.size());
		// The bow's durability is still above 0 after 100 ticks and back to 0 after 200.
		server.tick(100);
		assertTrue(s.getInventory().getItem(2).getDurability() > 0);
		server.tick(100);
		assertEquals(0, s.getInventory().getItem(2).getDurability());
	}

	@Test
	void k4HitEffectsOnlyInsideOneRunningGame() {
		arena();
		// A second arena, dome, with its own sign, holds a player who is not in the castle game.
		run(admin, "createarena dome");
		at(admin, 30.5, 30.5, 0);
		run(admin, "setlobbyspawn dome");
		run(admin, "setspawnloc dome 1");
		admin.teleport(new Location(world, 0.5, 65, 0.5));
		admin.writeSign(world.getBlockAt(3, 65, 5), "[SCB]", "dome", "", "");
		server.tick(10);
		CraftPlayer d = join("dave");
		d.rightClick(world.getBlockAt(3, 65, 5));
		CraftPlayer[] ps = play("Pig", "Ocelot", "Squid", "Spider");
		assertTrue(d.attack(ps[0], 0).isCancelled());
		assertTrue(admin.attack(ps[0], 0).isCancelled());
		d.grant("scb.start");
		d.grant("scb.bypass.commandblocker");
		run(d, "scb start");
		// Attacks from the player in the other game stay cancelled even after that game starts,
		// and leave ps[0] with no effects.
		assertTrue(d.attack(ps[0], 0).isCancelled());
		assertTrue(ps[0].getActivePotionEffects().isEmpty());
		ps[1].attack(ps[0], 0);
		assertTrue(ps[0].hasPotionEffect(PotionEffectType.SPEED) && ps[0].hasPotionEffect(PotionEffectType.CONFUSION));
		// After 200 mutual hits, ps[3] must have blindness and slowness and ps[2] poison.
		for (int i = 0; i < 200; i++) {
			ps[2].attack(ps[3], 0);
			ps[3].attack(ps[2], 0);
		}
		assertTrue(ps[3].hasPotionEffect(PotionEffectType.BLINDNESS) && ps[3].hasPotionEffect(PotionEffectType.SLOW));
		assertTrue(ps[2].hasPotionEffect(PotionEffectType.POISON));
	}

	@Test
	void k5ChickenEggCreeperTntAndChargedCreeperDeathExplode() {
		arena();
		CraftPlayer[] ps = play("Chicken", "Creeper", "ChargedCreeper");
		ps[0].throwEgg();
		assertEquals(1, arena.explosions.size());
		assertEquals(0, count(EntityType.CHICKEN));
		Block b = arena.getBlockAt(5, 65, 5);
		// Placing TNT is cancelled: the block stays air, the stack of five drops to four and one
		// primed TNT appears.
		assertTrue(ps[1].placeBlock(b, Material.TNT).isCancelled());
		assertEquals(Material.AIR, b.getType());
		assertEquals(4, ps[1].getItemInHand().getAmount());
		assertEquals(1, count(EntityType.PRIMED_TNT));
		assertFalse(ps[2].getInventory().contains(Material.TNT));
		ps[2].setHealth(0);
		// ps[2]'s death must cause an explosion at exactly its location.
		assertEquals(ps[2].getLocation(), arena.explosions.get(1));
	}
}
