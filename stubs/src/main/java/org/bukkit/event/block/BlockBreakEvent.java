// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends BlockEvent implements Cancellable {
	private boolean cancel;

	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean c) { cancel = c; }

	public BlockBreakEvent(Block block, Player player) { super(block, player); }

	public Player getPlayer() { return player; }
}
