// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit.v1_6_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.v1_6_R3.EntityPlayer;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.CraftPlayerInventory;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/** An online player; the public methods after the Player API are what its client would do. */
public class CraftPlayer extends CraftLivingEntity implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final CraftPlayerInventory inventory = new CraftPlayerInventory(this);
	public final List<String> messages = new ArrayList<String>();
	private final Set<String> granted = new HashSet<String>();
	private boolean op, allowFlight, flying;
	private int food = 20, level;
	private float exp, exhaustion;
	private GameMode mode = GameMode.SURVIVAL;
	private Inventory open;
	private Scoreboard scoreboard;

	public CraftPlayer(CraftServer server, String name, Location at) {
		super(EntityType.PLAYER, at);
		this.server = server;
		this.name = name;
		scoreboard = server.getMainScoreboard();
	}

	public EntityPlayer getHandle() { return handle; }
	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public boolean isOnline() { return server.players.contains(this); }
	public void sendMessage(String m) { messages.add(m); }
	public boolean isOp() { return op; }
	public void setOp(boolean b) { op = b; }
	public void grant(String node) { granted.add(node); }
	public boolean hasPermission(String node) { return op || granted.contains(node); }
	public CraftPlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void setItemInHand(ItemStack s) { inventory.setItemInHand(s); }
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode m) { mode = m; }
	public void openInventory(Inventory i) { open = i; }
	public void closeInventory() { open = null; }
	/** The inventory the player has open, null when none. */
	public Inventory getOpenInventoryTop() { return open; }
	public void updateInventory() {}
	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean b) {
		if (!b) flying = false;
		allowFlight = b;
	}

	public boolean isFlying() { return flying; }

	public void setFlying(boolean b) {
		if (b && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = b;
	}

	public int getFoodLevel() { return food; }
	public void setFoodLevel(int f) { food = f; }
	public float getExhaustion() { return exhaustion; }
	public void setExhaustion(float e) { exhaustion = e; }
	public float getExp() { return exp; }
	public void setExp(float e) { exp = e; }
	public int getLevel() { return level; }
	public void setLevel(int l) { level = l; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard s) { scoreboard = s; }

	/** As on the host, a dead or offline player is not moved. */
	@Override
	public boolean teleport(Location l) {
		if (dead || !isOnline()) return false;
		World from = getWorld();
		super.teleport(l);
		if (from != l.getWorld()) CraftServer.call(new PlayerChangedWorldEvent(this));
		return true;
	}

	@Override
	protected void die() {
		dead = true;
		health = 0;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack s : inventory.getContents()) if (s != null) drops.add(s);
		for (ItemStack s : inventory.getArmorContents()) if (s != null) drops.add(s);
		PlayerDeathEvent e = CraftServer.call(new PlayerDeathEvent(this, drops, Math.min(level * 7, 100), name + " died"));
		for (ItemStack s : e.getDrops()) getWorld().dropItemNaturally(loc, s);
		inventory.clear();
		inventory.setArmorContents(new ItemStack[4]);
		if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty()) server.broadcastMessage(e.getDeathMessage());
	}

	/** What the respawn packet does for a dead player: a fresh body at the event's location. */
	public void respawn() {
		if (!dead) return;
		PlayerRespawnEvent e = CraftServer.call(new PlayerRespawnEvent(this, server.getWorlds().get(0).getSpawnLocation()));
		dead = false;
		health = 20;
		food = 20;
		exp = exhaustion = level = 0;
		setFireTicks(0);
		effects.clear();
		velocity = new Vector();
		allowFlight = flying = mode == GameMode.CREATIVE;
		teleport(e.getRespawnLocation());
	}

	// Client actions.

	public PlayerQuitEvent quit() {
		PlayerQuitEvent e = CraftServer.call(new PlayerQuitEvent(this));
		server.players.remove(this);
		world().entities.remove(this);
		return e;
	}

	/** A line starting with '/' is a command; other lines are chat. */
	public void chat(String line) {
		if (!line.startsWith("/")) server.broadcastMessage("<" + name + "> " + line);
		else {
			PlayerCommandPreprocessEvent e = CraftServer.call(new PlayerCommandPreprocessEvent(this, line));
			if (!e.isCancelled()) server.dispatchCommand(this, e.getMessage().substring(1));
		}
	}

	public PlayerInteractEvent rightClick(Block b) { return interact(b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, b); }
	public PlayerInteractEvent leftClick(Block b) { return interact(b == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK, b); }

	private PlayerInteractEvent interact(Action a, Block b) {
		return CraftServer.call(new PlayerInteractEvent(this, a, inventory.getItem(inventory.getHeldItemSlot()), b));
	}

	/** The block becomes a wall sign if it is no sign; unless cancelled it keeps the event's lines. */
	public SignChangeEvent writeSign(Block b, String... lines) {
		if (b.getType() != Material.WALL_SIGN && b.getType() != Material.SIGN_POST) b.setType(Material.WALL_SIGN);
		String[] l = { "", "", "", "" };
		for (int i = 0; i < Math.min(4, lines.length); i++) if (lines[i] != null) l[i] = lines[i];
		SignChangeEvent e = CraftServer.call(new SignChangeEvent(b, this, l));
		if (!e.isCancelled()) {
			Sign s = (Sign) b.getState();
			for (int i = 0; i < 4; i++) s.setLine(i, e.getLine(i));
			s.update();
		}
		return e;
	}

	public BlockBreakEvent breakBlock(Block b) {
		BlockBreakEvent e = CraftServer.call(new BlockBreakEvent(b, this));
		if (!e.isCancelled()) b.setType(Material.AIR);
		return e;
	}

	/** Cancelled: the old type comes back; else one item of the hand is used up outside creative. */
	public BlockPlaceEvent placeBlock(Block b, Material m) {
		Material old = b.getType();
		b.setType(m);
		BlockPlaceEvent e = CraftServer.call(new BlockPlaceEvent(b, getItemInHand(), this));
		ItemStack h = inventory.getItem(inventory.getHeldItemSlot());
		if (e.isCancelled()) b.setType(old);
		else if (mode != GameMode.CREATIVE && h != null) {
			if (h.getAmount() > 1) h.setAmount(h.getAmount() - 1);
			else setItemInHand(null);
		}
		return e;
	}

	/** A click on a raw slot of the open inventory (slots past it are this player's), or of this player's own inventory. */
	public InventoryClickEvent clickSlot(int raw) {
		Inventory top = open != null ? open : inventory, in = top;
		int slot = raw;
		if (open != null && raw >= open.getSize()) {
			in = inventory;
			slot = raw - open.getSize();
			slot = slot < 27 ? slot + 9 : slot - 27;
		}
		return CraftServer.call(new InventoryClickEvent(this, top, raw, slot, slot >= 0 && slot < in.getSize() ? in.getItem(slot) : null));
	}

	/** Unless cancelled the victim's health drops by the damage, the cause and amount kept; 0 kills. */
	public EntityDamageByEntityEvent attack(Player victim, double damage) {
		CraftPlayer v = (CraftPlayer) victim;
		if (v.dead) return null;
		EntityDamageByEntityEvent e = CraftServer.call(new EntityDamageByEntityEvent(this, v, DamageCause.ENTITY_ATTACK, damage));
		if (!e.isCancelled()) {
			v.setLastDamageCause(e);
			v.lastDamage = e.getDamage();
			v.setHealth(Math.max(0, v.health - e.getDamage()));
		}
		return e;
	}

	/** Only a player allowed to fly sends this. */
	public PlayerToggleFlightEvent toggleFlight(boolean fly) {
		if (!allowFlight) return null;
		PlayerToggleFlightEvent e = CraftServer.call(new PlayerToggleFlightEvent(this, fly));
		if (!e.isCancelled()) flying = fly;
		return e;
	}

	/** Cancelled: the stack goes back to its slot and the item is removed. */
	public Item dropItem(int slot) {
		ItemStack s = inventory.getItem(slot);
		if (s == null) return null;
		inventory.setItem(slot, null);
		Item it = getWorld().dropItem(getEyeLocation(), s);
		it.setVelocity(getLocation().getDirection().multiply(0.3));
		if (CraftServer.call(new PlayerDropItemEvent(this)).isCancelled()) {
			inventory.setItem(slot, s);
			it.remove();
		}
		return it;
	}

	/** Items with a pickup delay cannot be picked up; unless cancelled the stack goes into the inventory. */
	public PlayerPickupItemEvent pickUp(Item item) {
		if (item.getPickupDelay() > 0 || item.isDead()) return null;
		PlayerPickupItemEvent e = CraftServer.call(new PlayerPickupItemEvent(this));
		if (!e.isCancelled()) {
			inventory.addItem(item.getItemStack());
			item.remove();
		}
		return e;
	}

	/** The egg breaks at once; if the event leaves it hatching, its chickens (or other type) appear there. */
	public Egg throwEgg() {
		Egg egg = launchProjectile(Egg.class);
		PlayerEggThrowEvent e = CraftServer.call(new PlayerEggThrowEvent(this, egg, true, (byte) 1, EntityType.CHICKEN));
		if (e.isHatching()) for (int i = 0; i < e.getNumHatches(); i++) getWorld().spawnEntity(egg.getLocation(), e.getHatchingType());
		egg.remove();
		return egg;
	}

	/** Cancelled: the arrow is removed and null returned. */
	public Arrow shootBow(float force) {
		Arrow a = launchProjectile(Arrow.class);
		if (!CraftServer.call(new EntityShootBowEvent(this, getItemInHand(), a, force)).isCancelled()) return a;
		a.remove();
		return null;
	}

	public FoodLevelChangeEvent hunger(int to) {
		FoodLevelChangeEvent e = CraftServer.call(new FoodLevelChangeEvent(this, to));
		if (!e.isCancelled()) food = e.getFoodLevel();
		return e;
	}

	@Override
	public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
