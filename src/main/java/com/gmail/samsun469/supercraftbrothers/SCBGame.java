/*
 * Runs one arena of up to four players, moving between a lobby phase and an in-game phase. Two
 * maps keyed by player name hold the SCBPlayer records that PlayerManager creates. all holds
 * everyone who joined and ingame holds those still alive in the round. The fourth join starts a
 * 30-second countdown that calls startGame. startGame teleports players to spawns, fills ingame,
 * switches to INGAME and starts random drops. Leaves and eliminations shrink ingame and call
 * checkWin, which calls winGame at one player or stopGame at none. Both clear the maps and return
 * the arena to INLOBBY.
 */
package com.gmail.samsun469.supercraftbrothers;

import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.ColorManager;
import com.gmail.samsun469.supercraftbrothers.managers.ConfigManager;
import com.gmail.samsun469.supercraftbrothers.managers.InventoryManager;
import com.gmail.samsun469.supercraftbrothers.managers.ItemManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.ScoreboardManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class SCBGame {

	private String name;
	private SCBMap map;
	
	/**
	 * The status strings equal the middle segment of Lang's sign.ingame and sign.inlobby keys.
	 */
	public enum Status {
		INGAME("ingame"), INLOBBY("inlobby");
		private String status;
		Status(String statusName) {
			this.status = statusName;
		}
		
		public String getStatus() {
			return status;
		}
	}
	
	// Seconds left on the lobby countdown; 30 means no countdown is running.
	private int countdown = 30;

	/**
	 * Id of the running lobby countdown task, or 0 when none; the task itself writes it on each
	 * run.
	 */
	private int TaskId = 0;
	private SuperCraftBrothers plugin;
	private Status status = Status.INLOBBY;
	private File file;
	/**
	 * Everyone who joined this arena; eliminated players stay here, except a runner-up.
	 */
	private HashMap<String, SCBPlayer> all = new HashMap<String, SCBPlayer>();
	/**
	 * Only players still alive in the current round, filled by startGame through joinGame.
	 */
	private HashMap<String, SCBPlayer> ingame = new HashMap<String, SCBPlayer>();

	/**
	 * The map is built before plugin is assigned; SCBMap reads game.getFile(), so file must
	 * already be set at that point.
	 */
	public SCBGame(SuperCraftBrothers plugin, String name, File file) {
		this.name = name;
		this.file = file;
		this.map = new SCBMap(this);
		map.load();
		this.plugin = plugin;
	}

	public String getName() {
		return this.name;
	}

	public SCBMap getMap() {
		return this.map;
	}

	public File getFile() {
		return this.file;
	}

	/**
	 * 0 gives all, 1 gives ingame, any other value gives null; the live maps are returned, so
	 * changes to them change the game.
	 */
	public HashMap<String, SCBPlayer> getHashMap(int i) {
		switch (i) {
		case 0:
			return all;
		case 1:
			return ingame;
		}
		return null;
	}

	/**
	 * A name already in either map is ignored, so a double join changes nothing.
	 */
	public void joinLobby(Player bro) {
		if(all.containsKey(bro.getName()) || ingame.containsKey(bro.getName()))
			return;
		// Four players already in all means full. Example: with three joined, the fourth passes
		// this check and reaches size 4 below.
		if (getAllPlayers() > 3) {
			bro.sendMessage(Lang.LOBBYFULL.getString(false));
			return;
		}
		PlayerManager.addCraftBrother(bro.getName());
		// The record is fetched back after registration so the same object is stored in all.
		SCBPlayer cBro = PlayerManager.getCraftBrother(bro.getName());
		cBro.setReason(SCBPlayer.respawn.TOLOBBY);
		cBro.setInLobby(true);
		cBro.setCurrentGame(this);
		all.put(bro.getName(), cBro);
		bro.teleport(this.map.getLocation("lobby"));
		InventoryManager.giveItems(bro);
		ScoreboardManager.addPlayer(bro);
		bro.sendMessage(Lang.COUNTDOWNSTARTED.getString(false).replace("%map", this.getName()));
		// Only the join that makes exactly four starts the countdown; smaller lobbies wait.
		if(this.getAllPlayers() == 4) {
			this.startLobbyCountdown();
		}
	}
	
	/**
	 * When quit is true the player is dropped without being teleported, re-equipped or messaged.
	 */
	public void leaveLobby(Player bro, boolean quit) {
		String name = bro.getName();
		if(!all.containsKey(name))
			return;
		all.remove(name);
		// Removal comes first, so the leaver is not sent their own leave broadcast.
		this.broadcast(Lang.PLAYER_LEFT_LOBBY.getString(false).replace("%p", name));
		if(!quit) {
			bro.getPlayer().setAllowFlight(true);
			bro.teleport(ArenaManager.getMainLobby());
			InventoryManager.giveItems(bro);
			ScoreboardManager.addPlayer(bro);
			bro.sendMessage(Lang.SELF_LEFT_LOBBY.getString(false));
		}
		// The record is dropped whether or not the player quit.
		PlayerManager.removeCraftBrother(name);
	}

	/**
	 * There is no capacity or duplicate check; a second call for the same name overwrites its
	 * entry.
	 */
	public void joinGame(Player bro) {
		ingame.put(bro.getName(), PlayerManager.getCraftBrother(bro));
	}

	/**
	 * A player in all leaves, whether alive, eliminated or spectating. A player who is mid-respawn
	 * is only marked TOMAIN here and is not teleported now.
	 */
	public void leaveGame(Player bro, boolean quit) {
		String name = bro.getName();
		if(!all.containsKey(name))
			return;
		ingame.remove(name);
		all.remove(name);
		this.broadcast(Lang.PLAYER_LEFT_GAME.getString(false).replace("%p", name));
		// The record is read before removeCraftBrother below discards it.
		SCBPlayer craftBro = PlayerManager.getCraftBrother(bro.getName());
		if(!quit) {
			if(craftBro.isRespawning()) {
				craftBro.setReason(SCBPlayer.respawn.TOMAIN);
			} else {
			bro.getPlayer().setAllowFlight(true);
			bro.teleport(ArenaManager.getMainLobby());
			ScoreboardManager.addPlayer(bro);
			InventoryManager.giveItems(bro);
			bro.sendMessage(Lang.SELF_LEFT_GAME.getString(false));
			}
		}
		PlayerManager.removeCraftBrother(name);
		// The scoreboard is rebuilt for the remaining players, and checkWin may then end the
		// round.
		this.arenaStats();
		this.checkWin();
	}
	/**
	 * Both checks run in turn. After winGame clears ingame, the second check sees zero and
	 * stopGame also runs, on empty maps.
	 */
	public void checkWin() {
		if(ingame.size() == 1) {
			this.winGame((SCBPlayer) ingame.values().toArray()[0]);
		}
		if(ingame.size() == 0) {
			this.stopGame();
		}
	}
	public void startGame() {
		if(!isInLobby())
			return;
		// Player i in the copied list gets spawn i+1; the order comes from HashMap iteration, so
		// it is unspecified.
		List<Location> spawns = Arrays.asList(map.getLocation("spawn1"), map.getLocation("spawn2"), map.getLocation("spawn3"), map.getLocation("spawn4"));
		List<SCBPlayer> bros = new ArrayList<SCBPlayer>(all.values());
		for(int i = 0; i < bros.size(); i++) {
			bros.get(i).getPlayer().teleport(spawns.get(i));
		}
		for(SCBPlayer bro : bros) {
			bro.heal();
			bro.apply();
			bro.setInLobby(false);
			joinGame(bro.getPlayer());
			bro.getPlayer().setAllowFlight(true);
			bro.setReason(SCBPlayer.respawn.TOGAME);
		}
		// Status changes only after all players are moved, and startRandomDrops needs INGAME, so
		// it must come after this line.
		this.status = Status.INGAME;
		this.arenaStats();
		this.startRandomDrops();
	}

	@SuppressWarnings("deprecation")
	public void spectate(Player bro) {
		Location sp1 = map.getLocation("spawn1");
		Location spec = map.getLocation("spectation");
		if(spec != null) {
		PlayerManager.getCraftBrother(bro).setSpectating(true);
		bro.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 50000, 2)));
		bro.teleport(spec);
		} else {
			PlayerManager.getCraftBrother(bro).setSpectating(true);
			bro.addPotionEffect((new PotionEffect(PotionEffectType.INVISIBILITY, 50000, 2)));
		    bro.teleport(sp1);
			}
		}

	
	/**
	 * Builds a fresh sidebar board on each call, showing every alive player's lives, and gives
	 * that one board to each player in ingame.
	 */
	public void arenaStats() {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		SCBPlayer[] cb = ingame.values().toArray(new SCBPlayer[0]);
		Objective o = board.registerNewObjective("lives", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		o.setDisplayName(this.name);
		Score[] scores = new Score[cb.length];
		for(int i = 0; i < cb.length; i++) {
			scores[i] = o.getScore(cb[i].getPlayer());
			scores[i].setScore(cb[i].getLivesLeft());
			cb[i].getPlayer().setScoreboard(board);
		}
	}

	/**
	 * Sends the stop message and returns everyone in all to the main lobby. It iterates a copy and
	 * skips entries without a player.
	 */
	public void stopGame() {
		List<SCBPlayer> bros = new ArrayList<SCBPlayer>(all.values());
		for (SCBPlayer bro : bros) {
			if(bro == null || bro.getPlayer() == null)
				continue;
			bro.getPlayer().sendMessage(Lang.GAME_STOPPED_ADMIN.getString(false));
			bro.heal();
			bro.getPlayer().setAllowFlight(false);
			bro.getPlayer().teleport(ArenaManager.getMainLobby());
			ScoreboardManager.addPlayer(bro.getPlayer());
			InventoryManager.giveItems(bro.getPlayer());
			PlayerManager.removeCraftBrother(bro.getPlayer().getName());
			ScoreboardManager.addPlayer(bro.getPlayer());
		}
		// Resetting countdown to 30 lets startLobbyCountdown run again.
		if(TaskId > 0) {
			Bukkit.getServer().getScheduler().cancelTask(TaskId);
			countdown = 30;
		}
		all.clear();
		ingame.clear();
		this.status = Status.INLOBBY;
	}

	/**
	 * Writes only when the key already holds a boolean, so an arena with no disabled entry is left
	 * unchanged. Status is not touched here.
	 */
	public void disableArena() {
		if(plugin.getConfig().isBoolean("map." + this.name + ".disabled")) {
			plugin.getConfig().set("map." + this.name + ".disabled",true);
			plugin.saveConfig();
		}
	}

	/**
	 * Also puts the arena back in the lobby phase, but only when the disabled key exists as a
	 * boolean.
	 */
	public void enableArena() {
		if(plugin.getConfig().isBoolean("map." + this.name + ".disabled")) {
			plugin.getConfig().set("map." + this.name + ".disabled",false);
			this.status = Status.INLOBBY;
			plugin.saveConfig();
		}
	}

	
	/**
	 * With Vault enabled in both places, the winner gets cashOnWin, otherwise gems scaled by rank;
	 * their stats are recorded either way. The winner is also still in all, so the loop below
	 * teleports them again; the lobby items go to the others there.
	 */
	public void winGame(SCBPlayer bro) {
		Player p = bro.getPlayer();
		String s = p.getName();
        Bukkit.broadcastMessage(Lang.GAME_PLAYER_WON.getString(false).replace("%p", s).replace("%m", this.getName()));
        if (SuperCraftBrothers.getInstance().vault && ConfigManager.vault)
        	SuperCraftBrothers.getEcon().depositPlayer(s,ConfigManager.cashOnWin);
        else
             StatsManager.setPlayerGems(s, ConfigManager.gemsOnWin, RankManager.getPlayerRank(s).getGemMultiplier(), RankManager.getPlayerRank(s).getBonusGems());
        StatsManager.setPlayerWins(s, 1);
        StatsManager.setPlayerKills(s, bro.getKills());
        StatsManager.setPlayerDeaths(s, bro.getDeaths());
        ColorManager.clearInventory(p);
        bro.heal();
        p.teleport(ArenaManager.getMainLobby());
        InventoryManager.giveItems(p);
        // The winner's record is dropped here; the loop below removes by the same name again.
        PlayerManager.removeCraftBrother(s);
        for(SCBPlayer cb : all.values()) {
        	if(cb == null)
        		continue;
        	cb.heal();
        	cb.getPlayer().teleport(ArenaManager.getMainLobby());
        	if(cb != bro)
        		InventoryManager.giveItems(cb.getPlayer());
        	PlayerManager.removeCraftBrother(cb.getPlayer().getName());
        }
        // By now ingame holds at most the winner, who is teleported once more.
        for(SCBPlayer cb : ingame.values()) {
        	if(cb == null)
        		continue;
        	cb.getPlayer().teleport(ArenaManager.getMainLobby());
        	PlayerManager.removeCraftBrother(cb.getPlayer().getName());
        }
        all.clear();
        ingame.clear();
        this.status = Status.INLOBBY;
        // Only the winner gets this reset; other players got scoreboard calls elsewhere.
        ScoreboardManager.addPlayer(bro.getPlayer());
	}

	public int getAllPlayers() {
		return all.size();
	}

	public int getNumberIngame() {
		return ingame.size();
	}

	/**
	 * In the lobby phase everyone in all hears it. In game only living players do, so eliminated
	 * players still in all miss in-game broadcasts.
	 */
	public void broadcast(String message) {
		if(isInLobby()) {
			for(SCBPlayer bro : all.values()) {
				bro.getPlayer().sendMessage(message);
			} 
		} else {
		for(SCBPlayer bro : ingame.values()) {
			bro.getPlayer().sendMessage(message);
		} 
	}
	}
	public boolean isInLobby() {
		return this.status.equals(Status.INLOBBY);
	}
	
	public boolean isInGame() {
		return this.status.equals(Status.INGAME);
	}
	public void setStatus(Status s) {
		this.status = s;
	}

	public int getAlive() {
		return getNumberIngame();
	}

	/**
	 * Counts against a fixed four, so a round started with three players shows 1 dead from the
	 * start.
	 */
	public int getDead() {
		return 4 - getNumberIngame();
	}

	/**
	 * Returns 30 both before a countdown starts and when one has just been reset.
	 */
	public int getCountdown() {
		return this.countdown;
	}


	/**
	 * If this elimination leaves one player, the eliminated player is runner-up. They leave the
	 * game with cashRunnerup, or 1 gem times their rank multiplier. Otherwise they stay in all and
	 * respawn in the lobby. checkWin runs after the maps are updated.
	 */
	public void playerEliminated(SCBPlayer killed) {
		// The ingame guard makes a second elimination of the same player do nothing.
		if(ingame.containsKey(killed.getPlayer().getName())) {
			ingame.remove(killed.getPlayer().getName());
			// The size after removal decides the case. Example: three alive, one killed, two
			// remain, so TOLOBBY; two alive, one killed, one remains, so runner-up.
			if(ingame.size() == 1) {
				killed.setReason(SCBPlayer.respawn.TOMAIN);
				all.remove(killed.getPlayer().getName());
				PlayerManager.removeCraftBrother(killed.getPlayer().getName());
				if (SuperCraftBrothers.getInstance().vault && ConfigManager.vault)
					SuperCraftBrothers.getEcon().depositPlayer(killed.getPlayer().getName(),ConfigManager.cashRunnerup);
				else {
					// The runner-up gets a base of 1 gem with their rank multiplier and no bonus.
					StatsManager.setPlayerGems(killed.getPlayer().getName(), 1, RankManager.getPlayerRank(killed.getPlayer().getName()).getGemMultiplier(), 0);
		             
		        }
			}
			else
				killed.setReason(SCBPlayer.respawn.TOLOBBY);
			// The player is already out of ingame, so this in-game broadcast does not reach them.
			this.broadcast(Lang.GAME_PLAYER_ELIMINATED.getString(false).replace("%p", killed.getPlayer().getName()));
			StatsManager.setPlayerKills(killed.getPlayer().getName(), killed.getKills());
            StatsManager.setPlayerDeaths(killed.getPlayer().getName(), killed.getDeaths());
			ScoreboardManager.addPlayer(killed.getPlayer());
			
			this.arenaStats();
			this.checkWin();
		}
	}


/**
 * The countdown == 30 guard stops a second countdown from starting. The task runs every 20 ticks
 * from tick 0. The first run shows 30, the next runs show 29 down to 1, and the run at second 30
 * starts the game when two or more players are still in the lobby.
 */
public void startLobbyCountdown() {
	if (!isInLobby())
		return;
	if (this.countdown != 30) {
		return;
	}
	BukkitRunnable br = new BukkitRunnable() {
		public void run() {
			// TaskId stays 0 until the first run executes, one tick after scheduling.
			TaskId = getTaskId();
			if(countdown == 30) {
				broadcast(Lang.GAME_STARTING_IN.getString(false));
				for (SCBPlayer bro : all.values()) {
					bro.getPlayer().setLevel(countdown);
				}
				countdown--;
				return;
			}
			if (countdown > 0) {
				for (SCBPlayer bro : all.values()) {
					bro.getPlayer().setLevel(countdown);
				}
				countdown--;
			} else {
				// With fewer than two players left the lobby keeps waiting for four again.
				if (all.size() > 1)
					startGame();
				// Cancelling and resetting countdown and TaskId lets a later fourth join start a
				// new countdown.
				cancel();
				TaskId = 0;
				countdown = 30;
				for (SCBPlayer bro : all.values()) {
					bro.getPlayer().setLevel(0);
				}
			} //start game
		}
	};
	br.runTaskTimer(this.plugin, 0, 20);
}

/**
 * Does nothing unless the game is INGAME and at least one item is defined. It fires at once, then
 * every randomDropSeconds times 20 ticks; for example, 5 seconds is 100 ticks.
 */
public void startRandomDrops() {
	if(!isInGame() || ItemManager.getAllItems().size() <= 0)
		return;
	final Random random = new Random();
	BukkitRunnable br = new BukkitRunnable() {
		public void run() {
			// Once status is back to INLOBBY the task stops itself on its next run.
			if(isInLobby()) {
				cancel();
				return;
			}
			// Only a roll of 5 out of 0 to 9 drops, a 1-in-10 chance per run.
			int j = random.nextInt(10);
			if(j == 5) {
				List<String> keysAsArray = new ArrayList<String>(ingame.keySet());
				SCBPlayer p = ingame.get(keysAsArray.get(random.nextInt(ingame.size())));
				// The item falls from 7 blocks above a randomly chosen living player.
				p.getPlayer().getLocation().getWorld().dropItemNaturally(p.getPlayer().getLocation().add(0,7,0), ItemManager.getItem(random.nextInt(ItemManager.getAllItems().size())));
				return;
			}
		}
	};
	br.runTaskTimer(this.plugin, 0, ConfigManager.randomDropSeconds * 20L);
}
}
