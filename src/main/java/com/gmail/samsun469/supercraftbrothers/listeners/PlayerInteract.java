/*
 * Handles right-click interactions in the main lobby and in game worlds. In the lobby, wall-sign
 * clicks join, leave or spectate a game or open class menus, and clicking with a named item opens
 * a shop. In a game world, the held item's material picks a class ability; most abilities first
 * check the player's current class. Menu objects are cached per player name in static maps, so a
 * player reopens the same instance. Abilities mostly use up one held item and then throw it
 * through ThrowItem, launch a projectile, or change velocity, health or potion effects.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.Lang;
import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;
import com.gmail.samsun469.supercraftbrothers.managers.ConfigManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.menus.ClassMenu;
import com.gmail.samsun469.supercraftbrothers.menus.GemClassMenu;
import com.gmail.samsun469.supercraftbrothers.menus.GemClassShop;
import com.gmail.samsun469.supercraftbrothers.menus.HatShop;
import com.gmail.samsun469.supercraftbrothers.menus.VIPClassMenu;
import com.gmail.samsun469.supercraftbrothers.throwable.ThrowItem;
import com.gmail.samsun469.supercraftbrothers.throwable.ThrowReason;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.material.SpawnEgg;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;

/**
 * A single listener that routes every interaction event; the helper methods below are called only
 * from onPlayerInteract or ClickSign.
 */
public class PlayerInteract implements Listener  {

	public SuperCraftBrothers plugin = SuperCraftBrothers.getInstance();
	
	/**
	 * Per player name, the Witch's jump count within the current air time; Witch reads it and
	 * updates it, and the same count is shown as the player's XP level.
	 */
	public static HashMap<String, Integer> witchJump = new HashMap<String, Integer>();
	/**
	 * Menu caches keyed by player name, shared across all listener instances; an entry is created
	 * on first open and reused after that.
	 */
	public static HashMap<String, GemClassMenu> gcmmenus = new HashMap<String, GemClassMenu>();
	public static HashMap<String, VIPClassMenu> vipmenus = new HashMap<String, VIPClassMenu>();
	public static HashMap<String, GemClassShop> gcsmenus = new HashMap<String, GemClassShop>();
	public static HashMap<String, HatShop> hsmenus = new HashMap<String, HatShop>();
	
	/**
	 * Runs at HIGHEST priority so that the cancellations made here are set after lower-priority
	 * listeners have run.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		
		// For ranks without double jump, when both double-jump config flags are on, flight is
		// switched off on any interaction in the main lobby's world by a player who is not in a
		// game.
		if(!RankManager.getPlayerRank(p.getName()).getCanDoubleJump()){
			if(ConfigManager.doubleJump && ConfigManager.doubleJumpLobby){
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(ArenaManager.getMainLobby().getWorld().getName())
						&& PlayerManager.getCraftBrother(p) == null){
					p.setFlying(false);
					p.setAllowFlight(false);
				}
			}
		}
		
		// Lobby branch: sign clicks come only from right-clicking a block, while shop items work
		// on a right-click in the air or on a block.
		if(WorldChecker.mainLobby(p)){
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				if(e.getClickedBlock().getType().equals(Material.WALL_SIGN)){
					Sign s = (Sign) e.getClickedBlock().getState();
					ClickSign(p,s);
				}
			}
			
			if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				ItemStack item = e.getItem();
				if(item != null){
					if(item.getItemMeta() != null){
						// GemShop matches the full coloured display name, so items without a
						// custom name are skipped here.
						if(item.getItemMeta().getDisplayName() != null){
							GemShop(p,item.getItemMeta().getDisplayName());
						}
					}
				}
			}
		}
		
		// Game branch: the material checks are independent ifs, but an item has only one type, so
		// at most one ability method runs per click.
		if(WorldChecker.game(p)){
			if(e.hasItem()){
				if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					//Class Items
					if(e.getItem().getData() instanceof SpawnEgg){
						//Spawn eggs are thrown as Pokeballs
						Pokeballs(e);
					}
					
					if(e.getItem().getType().equals(Material.EYE_OF_ENDER)){
						//Prevent using Eye of Ender
						e.setCancelled(true);
					}
					
					if(e.getItem().getType().equals(Material.BONE)){
						//Used for the Dweller's Bones as a Throw Item
						Dweller(e);
					}
					
					if(e.getItem().getType().equals(Material.WHEAT)){
						//Used for the Witch's Wheat as Jump Boost
						Witch(e);
					}
					
					if(e.getItem().getType().equals(Material.BAKED_POTATO)){
						//Used for the Villager's Potato to throw a Slowness potion
						Villager(e);
					}
					
					if(e.getItem().getType().equals(Material.RED_ROSE)){
						//Used for the ButterBro's Rose as Fireball
						Butterbro(e);
					}
					
					if(e.getItem().getType().equals(Material.YELLOW_FLOWER)){
						//Used for the Ocelot's Dandelion as Speed Buff
						Ocelot(e);
					}
					
					if(e.getItem().getType().equals(Material.GRASS)){
						//Used for the Notch's Grass Block for Teleporting Enemies
						Notch(e);
					}
					
					if(e.getItem().getType().equals(Material.WOOL)){
						//Used for the Jeb's Wool for Super Knockups
						Jeb(e);
					}
					
					if(e.getItem().getType().equals(Material.EMPTY_MAP) || e.getItem().getType().equals(Material.MAP)){
						//Used by the Mollstam for a random effect
						Mollstam(e);
					}
					
					if(e.getItem().getType().equals(Material.TNT)){
						//Used for the TNT Class as a Throw Item
						TNT(e);
					}
					
					if(e.getItem().getType().equals(Material.DIODE)){
						SethblingDiode(e);
					}
					
					if(e.getItem().getType().equals(Material.REDSTONE_COMPARATOR)){
						SethblingComparator(e);
					}
					
					if(e.getItem().getType().equals(Material.REDSTONE)){
						SethblingRedstone(e);
					}
				}
			}
		}
	}
	
	/**
	 * Sign actions are chosen by matching sign text, and checks run in sequence rather than as an
	 * if-else chain, so one sign can trigger several actions. bro is null when the player is not
	 * registered in any game.
	 */
	public void ClickSign(Player p, Sign s){
		SCBPlayer bro = PlayerManager.getCraftBrother(p);
		
		if(s.getLine(0).equalsIgnoreCase(Lang.SIGN_INLOBBY_1.getString(false))){
			String mapName = ChatColor.stripColor(s.getLine(1));
			SCBGame game = ArenaManager.getGame(mapName);
			if(game != null){
				if(bro == null){
					ArenaManager.getGame(mapName).joinLobby(p);
				}else{
					plugin.getLogger().severe((bro.getPlayer().getName()) + " is already in a game!");
				}
			}else{
				plugin.getLogger().severe("The game " + mapName + " doesn't exist!");
			}
		}
		
		if(s.getLine(0).equalsIgnoreCase(Lang.SIGN_INGAME_1.getString(false))){
			p.sendMessage(ChatColor.RED + "This game is in progress! Try joining a game that has not started yet.");
		}
		
		// Leaves the current game's lobby only when the player is still in its lobby and not
		// already playing.
		if(s.getLine(0).equalsIgnoreCase("Click To Go")){
			if(bro != null){
				if(bro.isInLobby()){
					bro.getCurrentGame().leaveLobby(p, false);
				}
			}
		}
		
		// Spectating needs rank permission, and the player must be waiting in a lobby whose game
		// is already running.
		if(s.getLine(1).equalsIgnoreCase(ChatColor.BLACK +""+ ChatColor.BOLD +""+ ChatColor.UNDERLINE + "SPECTATE")){
			if(RankManager.getPlayerRank(p.getName()).getCanSpectate()){
				if(bro != null){
					if(bro.isInLobby()){
						if(bro.getCurrentGame().isInGame()){
							bro.getCurrentGame().spectate(p);
						}
					}
				}
			}
		}
		
		if(s.getLine(1).equalsIgnoreCase(ChatColor.BLACK +""+ ChatColor.BOLD +""+ ChatColor.UNDERLINE + "CHARACTER")){
			if(bro != null){
				if(bro.getCurrentGame() != null){
					/*
					 * Open Character Menu
					 */
					ClassMenu.openMenu(p);
				}
			}
		}
		
		// The GEM and VIP branches use the same pattern: reuse the cached menu for this player
		// name, or build one, store it and open it.
		if(s.getLine(1).equalsIgnoreCase(ChatColor.BLACK +""+ ChatColor.BOLD +""+ ChatColor.UNDERLINE + "GEM")){
			if(bro != null){
				if(bro.getCurrentGame() != null){
					/*
					 * Open Gem Menu
					 */
					if(gcmmenus.get(p.getName()) != null){
						GemClassMenu gm = gcmmenus.get(p.getName());
						gm.openMenu();
					}else{
						GemClassMenu gm = new GemClassMenu(plugin,p);
						gcmmenus.put(p.getName(),gm);
						gm.openMenu();
					}
				}
			}
		}
		
		if(s.getLine(1).equalsIgnoreCase(ChatColor.BLACK +""+ ChatColor.BOLD +""+ ChatColor.UNDERLINE + "VIP")){
			if(bro != null){
				if(bro.getCurrentGame() != null){
					/*
					 * Open VIP Menu
					 */
					if(vipmenus.get(p.getName()) != null){
						VIPClassMenu vm = vipmenus.get(p.getName());
						vm.openMenu();
					}else{
						VIPClassMenu vm = new VIPClassMenu(plugin,p);
						vipmenus.put(p.getName(),vm);
						vm.openMenu();
					}
				}
			}
		}
	}
	
	/**
	 * s is the held item's display name; it must equal the coloured label, including the grey
	 * suffix, for a shop to open.
	 */
	public void GemShop(Player p, String s){
		if(s.equalsIgnoreCase(ChatColor.GREEN + "Character Gem Shop " + ChatColor.GRAY + "(Click to Open)")){
			if(gcsmenus.get(p.getName()) != null){
				GemClassShop gs = gcsmenus.get(p.getName());
				gs.openMenu();
			}else{
				GemClassShop gs = new GemClassShop(plugin,p);
				gcsmenus.put(p.getName(),gs);
				gs.openMenu();
			}
		}
		if(s.equalsIgnoreCase(ChatColor.GREEN + "Hat Shop " + ChatColor.GRAY + "(Click to Open)")){
			if(hsmenus.get(p.getName()) != null){
				HatShop hs = hsmenus.get(p.getName());
				hs.openMenu();
			}else{
				HatShop hs = new HatShop(plugin,p);
				hsmenus.put(p.getName(),hs);
				hs.openMenu();
			}
		}
	}
	
	/**
	 * Shared random source for Mollstam's effect roll.
	 */
	public Random random = new Random();
	
	/**
	 * Throws a bone at 2.5 times the look direction, then turns the held item into a wooden sword
	 * without Sharpness or Knockback, so the throw does not use up the stack.
	 */
	public void Dweller(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("Dweller")){
					ItemStack item = new ItemStack(Material.BONE);
					ThrowReason reason = ThrowReason.DWELLER;
					Player p = e.getPlayer();
					Location location = e.getPlayer().getEyeLocation();
					Vector velocity = e.getPlayer().getLocation().getDirection().multiply(2.5);
					new ThrowItem(plugin, item, reason, p, location, velocity, true, true);
					e.getPlayer().getItemInHand().setType(Material.WOOD_SWORD);
					e.getPlayer().getItemInHand().removeEnchantment(Enchantment.DAMAGE_ALL);
					e.getPlayer().getItemInHand().removeEnchantment(Enchantment.KNOCKBACK);
				}
			}
		}
	}
	
	/**
	 * Same throw as Dweller but with TNT, and one TNT is removed from the held stack, or the stack
	 * is removed when it is the last one.
	 */
	public void TNT(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("TNT")){
					ItemStack item = new ItemStack(Material.TNT);
					ThrowReason reason = ThrowReason.TNT;
					Player p = e.getPlayer();
					Location location = e.getPlayer().getEyeLocation();
					Vector velocity = e.getPlayer().getLocation().getDirection().multiply(2.5);
					new ThrowItem(plugin, item, reason, p, location, velocity, true, true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
				}
			}
		}
	}
	
	/**
	 * Multi-jump: each use sets upward velocity to 1 and keeps horizontal velocity. Trace: use 1
	 * stores 1; airborne uses raise the count to 2, 3, 4; at 4, uses do nothing until the player
	 * is standing on a block.
	 */
	public void Witch(PlayerInteractEvent e){
		Player p = e.getPlayer();
		SCBPlayer bro = PlayerManager.getCraftBrother(p);
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equals("Witch")){
					if(!(witchJump.containsKey(p.getName()))){ //First Jump, Add to HashMap, Set XP use Time, Set velocity upward
						witchJump.put(p.getName(),1);
						p.setLevel(1);
						p.setVelocity(new Vector(p.getVelocity().getX(), 1,p.getVelocity().getZ()));
					}else
						if(witchJump.get(p.getName()) < 4){ //Jumps 2+3+, Add 1 to HashMap, set Velocity upward
							// Standing on a non-air block resets the count to 0 before the
							// increment, so a jump from the ground always starts again at 1.
							if(!(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR)){
								witchJump.remove(p.getName());
								witchJump.put(p.getName(), 0);
							}
							
							p.setVelocity(new Vector(p.getVelocity().getX(), 1,p.getVelocity().getZ()));
							int jump = witchJump.get(p.getName()) + 1;
							witchJump.put(p.getName(), jump);
							p.setLevel(jump);
						}else{ //4th Jump if on Ground, reset jump to 0
							// Once the count has reached 4, only a use from the ground is allowed;
							// it resets the count and jumps with the count at 1.
							if(!(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR)){
								witchJump.remove(p.getName());
								witchJump.put(p.getName(), 0);
								p.setVelocity(new Vector(p.getVelocity().getX(), 1,p.getVelocity().getZ()));
								int jump = witchJump.get(p.getName()) + 1;
								witchJump.put(p.getName(), jump);
								p.setLevel(jump);
							}
						}
				}
			}
		}
	}
	
	/**
	 * Cancels the event so the baked potato is not used the normal way, uses up one, and throws a
	 * slowness splash potion.
	 */
	public void Villager(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("villager")){
					e.setCancelled(true);
					
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
					
					Potion potion = new Potion(PotionType.SLOWNESS,2).splash(); //Slowness 2 Potion
					ItemStack itemStack = new ItemStack(Material.POTION);
					potion.apply(itemStack);
					
					PotionMeta meta = (PotionMeta) itemStack.getItemMeta();
			        // Adds a custom Slowness effect of 200 ticks at amplifier 2, overwriting any
			        // existing one, on top of the base potion type.
			        meta.addCustomEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2), true);
			        itemStack.setItemMeta(meta);
					
					// The potion is launched from the player, and its item is set afterwards so
					// that the thrown potion carries the slowness effect.
					ThrownPotion thrownPotion = e.getPlayer().launchProjectile(ThrownPotion.class);
					thrownPotion.setItem(itemStack);
				}
			}
		}
	}
	
	/**
	 * Uses up one rose and launches a small fireball from the player in the direction they are
	 * looking.
	 */
	public void Butterbro(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("butterbro")){
					e.setCancelled(true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
					e.getPlayer().launchProjectile(SmallFireball.class);
				}
			}
		}
	}
	
	public void Ocelot(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("ocelot")){
					e.setCancelled(true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
					// Speed at amplifier 2 for 100 ticks; the true flag forces it over any
					// existing speed effect.
					e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2), true);
				}
			}
		}
	}
	
	/**
	 * Pulls up to two players from the same game within 200 blocks to the user; the loop returns
	 * when a third match is found.
	 */
	public void Notch(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("notch")){
					e.setCancelled(true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
					int count = 0;
					SCBGame game = bro.getCurrentGame();
					for(Entity entity : bro.getPlayer().getNearbyEntities(200,200,200)){
						if(entity instanceof Player){
							if(PlayerManager.getCraftBrother((Player) entity) != null){
								if(PlayerManager.getCraftBrother((Player) entity).getCurrentGame().equals(game)){
									if(count < 2){
										((Player) entity).teleport(e.getPlayer());
										count++;
									}else{
										return;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Launches every player in the same game within 200 blocks: 0.8 upward plus 3 along one
	 * horizontal axis chosen from that player's own facing. The other horizontal component keeps
	 * its current value.
	 */
	public void Jeb(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("jeb")){
					e.setCancelled(true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
					SCBGame game = bro.getCurrentGame();
					for(Entity entity : bro.getPlayer().getNearbyEntities(200,200,200)){
						if(entity instanceof Player){
							if(PlayerManager.getCraftBrother((Player) entity) != null){
								if(PlayerManager.getCraftBrother((Player) entity).getCurrentGame().equals(game)){
									Player p = (Player)entity;
									float yaw = p.getLocation().getYaw();
									String direction = getDirection(yaw);
									// An empty direction from getDirection matches no case, so
									// that player's velocity is left unchanged.
									switch(direction){
									case "North": //-Z
										p.setVelocity(new Vector(p.getVelocity().getX(),0.8,3));
										break;
									case "South": //+Z
										p.setVelocity(new Vector(p.getVelocity().getX(),0.8,-3));
										break;
									case "East": //-X
										p.setVelocity(new Vector(-3,0.8,p.getVelocity().getZ()));
										break;
									case "West": //+X
										p.setVelocity(new Vector(3,0.8,p.getVelocity().getZ()));
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void Mollstam(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("mollstam")){
					// Rolls 1 to 10 and buckets it: 1–3 become 1 (heal), 4–6 become 2 (regen), 7–9
					// become 3 (damage), and 10 stays 10 (extra life). Each of the first three has
					// 3 in 10 odds and extra life has 1 in 10.
					int power = random.nextInt(10)+1;
					if(power > 0 && power < 4){
						power = 1;
					}
					if(power > 3 && power < 7){
						power = 2;
					}
					if(power > 6 && power < 10){
						power = 3;
					}
					switch(power){
					case 1: //Heal Effect
						// Adds 7 health up to a ceiling of 20; for example, 12 becomes 19, while
						// 13 or more is set to 20.
						if(e.getPlayer().getHealth() < 13){
							e.getPlayer().setHealth(e.getPlayer().getHealth() + 7);
						}else{
							e.getPlayer().setHealth(20);
						}
						e.getPlayer().sendMessage("§aThe power of Mollstam heals you...");
						break;
					case 2: //Regen Effect
						e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 3));
						e.getPlayer().sendMessage("§aThe power of Mollstam regenerates you...");
						break;
					case 3: //Damage Effect
						if(e.getPlayer().getNearbyEntities(200,200,200) == null){
							e.getItem().setAmount(e.getItem().getAmount() + 1);
						}
						// The break inside the Player check ends the loop at the first nearby
						// player, whether or not that player was in the same game.
						for(Entity entity : e.getPlayer().getNearbyEntities(200,200,200)){
							if(entity instanceof Player){
								Player victim = (Player) entity;
								SCBPlayer brother = PlayerManager.getCraftBrother(victim);
								if(brother != null && brother.getCurrentGame().equals(bro.getCurrentGame())){
									if(!victim.equals(e.getPlayer()) && victim.getHealth() > 7){
										victim.setHealth(victim.getHealth() - 7);
									}else{
										victim.setHealth(0);
									}
								}
								break;
							}
						}
						e.getPlayer().sendMessage("§aThe power of Mollstam has weakened your enemies...");
						break;
					// Adds a life and then calls arenaStats on the current game after the change.
					case 10: //Extra Life Effect
						bro.setLivesLeft(bro.getLivesLeft() + 1);
						bro.getCurrentGame().arenaStats();
						e.getPlayer().sendMessage("§aThe power of Mollstam has given you an extra life...");
						break;
					}
					// The map is used up after any effect, including the extra-life case.
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
				}
			}
		}
	}
	
	/**
	 * Spawn eggs are thrown as one-item ThrowItems; unlike the other abilities, there is no class
	 * check here.
	 */
	public void Pokeballs(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			e.setCancelled(true);
			// The held amount is read before item.setAmount(1), so the decrement below starts from
			// the real stack size.
			int amount = e.getPlayer().getItemInHand().getAmount();
			ItemStack item = e.getItem();
			item.setAmount(1);
			ThrowReason reason = ThrowReason.SPAWNEGG;
			Player p = e.getPlayer();
			Location location = e.getPlayer().getEyeLocation();
			Vector velocity = e.getPlayer().getEyeLocation().getDirection().multiply(2.5);
			new ThrowItem(plugin, item, reason, p, location, velocity, true, true);
			
			if(amount > 1){
				e.getPlayer().getItemInHand().setAmount(amount - 1);
			}else{
				e.getPlayer().getInventory().remove(e.getItem());
			}
		}
	}
	
	/**
	 * SethblingDiode, SethblingComparator and SethblingRedstone share one pattern: throw a fresh
	 * copy of the item, then use up one from the held stack.
	 */
	public void SethblingDiode(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("Sethbling")){
					ItemStack item = new ItemStack(Material.DIODE);
					ThrowReason reason = ThrowReason.SETHDIODE;
					Player p = e.getPlayer();
					Location location = e.getPlayer().getEyeLocation();
					Vector velocity = e.getPlayer().getLocation().getDirection().multiply(2.5);
					new ThrowItem(plugin, item, reason, p, location, velocity, true, true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
				}
			}
		}
	}
		
	public void SethblingComparator(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("Sethbling")){
					ItemStack item = new ItemStack(Material.REDSTONE_COMPARATOR);
					ThrowReason reason = ThrowReason.SETHCOMPARATOR;
					Player p = e.getPlayer();
					Location location = e.getPlayer().getEyeLocation();
					Vector velocity = e.getPlayer().getLocation().getDirection().multiply(2.5);
					new ThrowItem(plugin, item, reason, p, location, velocity, true, true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
				}
			}
		}
	}
	
	public void SethblingRedstone(PlayerInteractEvent e){
		SCBPlayer bro = PlayerManager.getCraftBrother(e.getPlayer());
		if(bro != null){
			if(bro.getCurrentClass() != null){
				if(bro.getCurrentClass().equalsIgnoreCase("Sethbling")){
					ItemStack item = new ItemStack(Material.REDSTONE);
					ThrowReason reason = ThrowReason.SETHREDSTONE;
					Player p = e.getPlayer();
					Location location = e.getPlayer().getEyeLocation();
					Vector velocity = e.getPlayer().getLocation().getDirection().multiply(2.5);
					// Unlike the diode and comparator throws, this one passes false as the first
					// boolean flag to ThrowItem.
					new ThrowItem(plugin, item, reason, p, location, velocity, false, true);
					if(e.getItem().getAmount() > 1){
						e.getItem().setAmount(e.getItem().getAmount() - 1);
					}else{
						e.getPlayer().getInventory().remove(e.getItem());
					}
				}
			}
		}
	}
	
	/**
	 * Converts yaw to a compass name by rounding yaw/90 to a quarter-turn index. Example: a yaw of
	 * 100 gives 1.11, which rounds to 1, so West; a yaw of -170 gives -1.89, which rounds to -2,
	 * so North.
	 */
	public String getDirection(Float yaw) {
		yaw = yaw / 90;
		yaw = (float) Math.round(yaw);

		String Direction = "";

		// Both signs of each index are covered for yaw values from -360 to 360. Indices beyond ±4
		// (|yaw| of 405 or more) leave the result empty.
		if (yaw == -4 || yaw == 0 || yaw == 4) {
			Direction = "South";
		} else if (yaw == -1 || yaw == 3) {
			Direction = "East";
		} else if (yaw == -2 || yaw == 2) {
			Direction = "North";
		} else if (yaw == -3 || yaw == 1) {
			Direction = "West";
		}
		return Direction;
	}
}
