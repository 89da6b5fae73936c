// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private boolean cancel;

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean c) { cancel = c; }
	private final ItemStack hand;

	public BlockPlaceEvent(Block placed, ItemStack hand, Player player) {
		super(placed, player);
		this.hand = hand;
	}

	public Player getPlayer() { return player; }
	public ItemStack getItemInHand() { return hand; }
}
