/*
 * Keeps arena signs and player tables up to date on a repeating timer that the constructor sets
 * up. Each run first rewrites the sign for every game. It rebuilds a missing sign when
 * autoFixSigns is on and stops in-game arenas where nobody is alive. It then removes null entries
 * from each game's two player maps and drops those names from PlayerManager.
 */
package com.gmail.samsun469.supercraftbrothers;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.ConfigManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;

public class Schedulers {	
	public Schedulers(SuperCraftBrothers plugin) {
		//Runs update() and checkPlayers() every half second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() { public void run() { update(); checkPlayers(); } }, 0L, 10L);
	}

	/**
	 * Order matters: the first solid neighbour found in this order decides which way a rebuilt
	 * sign faces.
	 */
	private static BlockFace[] faces = { BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST };
	
	/**
	 * Updates the sign data.
	 */
	public static void update() {
		for (SCBGame g : ArenaManager.getAllGames()) {
			// Games without a stored sign location are skipped.
			if (g.getMap().getLocation("sign") == null) continue;
			if (!(g.getMap().getLocation("sign").getBlock().getState() instanceof Sign)) {
				if (ConfigManager.autoFixSigns) {
					Block b = g.getMap().getLocation("sign").getBlock();
					b.setType(Material.WALL_SIGN);
					Sign sign = (Sign) b.getState();
					
					org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
					for (BlockFace face : faces) {
						// The sign faces away from the first neighbour that is neither air nor a
						// wall sign, so a block to the EAST gives a sign facing WEST. If no such
						// neighbour is found, the default facing is kept.
						if (g.getMap().getLocation("sign").getBlock().getRelative(face).getType() != Material.AIR && g.getMap().getLocation("sign").getBlock().getRelative(face).getType() != Material.WALL_SIGN) {
							matSign.setFacingDirection(face.getOppositeFace());
							break;
						}
					}
					
					sign.setData(matSign);
					sign.update();
				}
			}
			// Checked again because the block may have just been rebuilt, or may still not be a
			// sign when auto-fix is off.
			if (g.getMap().getLocation("sign").getBlock().getState() instanceof Sign) {
				Sign sign = (Sign) g.getMap().getLocation("sign").getBlock().getState();
				if (g.isInGame()) {
					if (g.getAlive() == 0) { //Stops the game if all players have died
						g.stopGame();
					}
					sign.setLine(0, Lang.SIGN_INGAME_1.getString(false)); //SuperCraft Bros.
					sign.setLine(1, Lang.SIGN_INGAME_2.getString(false).replace("%n", g.getName())); //Arena 1
					sign.setLine(2, Lang.SIGN_INGAME_3.getString(false)); //Alive/Dead
					// The placeholders %n, %a, %d, %p and %i are replaced with the arena name,
					// alive count, dead count, player count and countdown.
					sign.setLine(3, Lang.SIGN_INGAME_4.getString(false).replace("%a", Integer.toString(g.getAlive())).replace("%d", Integer.toString(g.getDead()))); //3/5
				}
				if (g.isInLobby()) {
					sign.setLine(0, Lang.SIGN_INLOBBY_1.getString(false)); //SuperCraft Bros.
					sign.setLine(1, Lang.SIGN_INLOBBY_2.getString(false).replace("%n", g.getName())); //Arena 1
					sign.setLine(2, Lang.SIGN_INLOBBY_3.getString(false).replace("%p", Integer.toString(g.getAllPlayers()))); //3 Players
					sign.setLine(3, Lang.SIGN_INLOBBY_4.getString(false).replace("%i", Integer.toString(g.getCountdown()))); //State In 5 Seconds
				}
				// Called even when the game is neither in game nor in lobby, in which case the
				// lines stay unchanged.
				sign.update();
			}
		}
	}
	
	/**
	 * Makes sure that no null players are in a game.
	 */
	public static void checkPlayers() {
		for (SCBGame g : ArenaManager.getAllGames()) {
			// Keys are copied to an array first, so entries can be removed while looping without a
			// ConcurrentModificationException.
			for (String s : g.getHashMap(0).keySet().toArray(new String[0])) {
				if (g.getHashMap(0).get(s) == null) {
					g.getHashMap(0).remove(s);
					PlayerManager.removeCraftBrother(s);
				}
			}
			for (String s : g.getHashMap(1).keySet().toArray(new String[0])) {
				if (g.getHashMap(1).get(s) == null) {
					g.getHashMap(1).remove(s);
					PlayerManager.removeCraftBrother(s);
				}
			}
		}
	}
}
