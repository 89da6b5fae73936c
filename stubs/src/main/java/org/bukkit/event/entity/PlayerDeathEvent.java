// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {
	private String message;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int exp, String message) {
		super(player, drops, exp);
		this.message = message;
	}

	@Override
	public Player getEntity() { return (Player) entity; }
	public String getDeathMessage() { return message; }
	public void setDeathMessage(String m) { message = m; }
}
