/*
 * Holds one player's state for an arena game: name, chosen class, lives, kills, deaths, lobby,
 * spectate and respawn flags, and the last damager. The Bukkit player is looked up by name on
 * every call, so methods that message or change the player need that player online. apply() equips
 * the chosen class by loading a class by name through reflection, and picks a random class first
 * if none was chosen. startBowRegen() runs a once-a-second task that repairs the bow in hotbar
 * slot 2 until the player's lives change.
 */
package com.gmail.samsun469.supercraftbrothers;

import com.gmail.samsun469.supercraftbrothers.managers.ColorManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.menus.ClassMenu;

import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings({ "deprecation" })
public class SCBPlayer {
	// New records start with five lives and zero kills. Deaths and the flags keep Java's defaults
	// of zero and false.
	public SCBPlayer(String n, SuperCraftBrothers plugin) {
		name = n;
		this.plugin = plugin;
		lives = 5;
		kills = 0;
	}

	// Each constant carries a lowercase key that toString returns, so TOLOBBY prints "tolobby".
	public enum respawn {
		TOLOBBY("tolobby"), TOGAME("togame"), TOMAIN("tomain");
		respawn(String respawn) {
			this.respawn = respawn;
		}
		
		private String respawn;
		
		@Override
		public String toString() {
			return this.respawn;
		}
	}
	
	private String name;
	private SCBGame currentGame;
	private String currentClass;
	// bowStage and livesAtRegen are shared with the repeating task started by startBowRegen.
	private int lives, kills, deaths, bowStage, livesAtRegen;
	private boolean isInLobby, respawning, spectating = false;
	private String lastDamagedBy;
	private SuperCraftBrothers plugin;
	private respawn reason;

	public Player getPlayer() {
		// Returns null when no online player has this name.
		return Bukkit.getPlayer(name);
	}
	
	public int getLivesLeft() {
		return lives;
	}
	
	public int getKills() {
		return kills;
	}
	
	public int getDeaths() {
		return deaths;
	}
	
	public SCBRank getRank() {
		return RankManager.getPlayerRank(name);
	}
	
	public boolean isInLobby() {
		return isInLobby;
	}
	    
	public boolean isInGame() {
		// Defined as the negation of isInLobby, so a player who is not in the lobby counts as in
		// game.
		return !isInLobby;
	}
	
	public SCBGame getCurrentGame() {
		return currentGame;
	}
	
	public String getCurrentClass() {
		return currentClass;
	}
	
	public String getLastDamagedBy() {
		return lastDamagedBy;
	}
	
	public boolean isRespawning() {
		return respawning;
	}
	
	public respawn getReason() {
		return reason;
	}

	public boolean isSpectating() {
		return spectating;
	}
	
	public void setLivesLeft(int livesLeft) {
		lives = livesLeft;
	}
	
	public void setKills(int kills) {
		this.kills = kills;
	}
	
	public void setDeaths(int deaths) {
		this.deaths = deaths;
	}
	
	public void setInLobby(boolean inLobby) {
		isInLobby = inLobby;
	}
	
	public void setCurrentGame(SCBGame game) {
		currentGame = game;
	}
	
	public void setLastDamagedBy(String lastDamagedBy) {
		this.lastDamagedBy = lastDamagedBy;
	}
	
	public void setRespawning(boolean respawning) {
		this.respawning = respawning;
	}
	
	public void setSpectating(boolean spectating) {
		this.spectating = spectating;
	}
	
	public void setReason(respawn r) {
		reason = r;
	}
	
	public void setCurrentClass(String c) {
		currentClass = c;
		// Sends the confirmation through getPlayer, so the player must be online.
		getPlayer().sendMessage(ChatColor.GREEN + "You have chosen the " + ColorManager.getName(c));
	}
	
	public void apply() {
		if (currentClass == null) {
			Random random = new Random();
			// Picks uniformly from the free characters of ClassMenu.classes.
			int index = random.nextInt(ClassMenu.classes.length);
			setCurrentClass(ClassMenu.classes[index]);
		}
		try {
			ColorManager.clearInventory(getPlayer());			  
			// The class path is built from the lowercased class name, so "Knight" loads
			// classes.knight. That class needs a public no-arg constructor.
			String c = "com.gmail.samsun469.supercraftbrothers.classes." + currentClass.toLowerCase();
			Class<?> clz = Class.forName(c);
			Method[] ms = clz.getDeclaredMethods();
			Object kit = clz.newInstance();
			// Calls the first method that reflection returns on the kit class, passing this
			// player.
			ms[0].invoke(kit, this);
			getPlayer().updateInventory();
		}
		catch(Exception e) {
			e.printStackTrace();
			// Any failure while equipping removes the player from the game, which needs
			// currentGame to be set.
			getCurrentGame().leaveGame(getPlayer(), false);
		}
	}

	public void startBowRegen() {
		bowStage = 1;
		livesAtRegen = getLivesLeft();
		BukkitRunnable regenTask = new BukkitRunnable() {
			@Override
			public void run() {
				// Losing or gaining a life since the regen started stops the repair.
				if (livesAtRegen != lives) {
					this.cancel();
				} else {
					ItemStack bow = new ItemStack(Material.BOW, 1);
					bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
					if (bowStage < 11) {
						if (getPlayer() == null) {
							this.cancel();
						} else if (getPlayer().getInventory().getItem(2) == null || !getPlayer().getInventory().getItem(2).getType().equals(Material.BOW)) {
							
						} else {
							// Damage drops by 36 each stage: stage 1 gives 324 and stage 10 gives
							// 0, a fully repaired bow.
							int durability = (360 - (bowStage * 36));
							bow.setDurability((short) durability);
							getPlayer().getInventory().setItem(2, bow);
							getPlayer().updateInventory();
							bowStage++;
						}
					} else {
						this.cancel();
						bowStage = 1;
					}
				}
			}
		};
		// Runs at once and then every 20 ticks, so the ten stages take about ten seconds.
		regenTask.runTaskTimer(plugin, 0, 20);
	}
	
	public void heal() {
		// Resets food, exp, exhaustion, health to 20 and fire, then removes every active potion
		// effect. The player must be online.
		Player player = getPlayer();
		player.setFoodLevel(20);
		player.setExp(0F);
		player.setExhaustion(0F);
		player.setHealth(20.00);
		player.setFoodLevel(20);
		player.setFireTicks(0);
		for(PotionEffect effect : player.getActivePotionEffects())
			player.removePotionEffect(effect.getType());
	}
	
}
