package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ConfigManager;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.utilities.WorldChecker;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Double jump works by allowing flight and turning the flight toggle into a leap. Flight stays off
 * until the player is back on a block.
 */
public class PlayerToggleFlight implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onFly(PlayerToggleFlightEvent event) {

        //Only handle non-creative flight attempts in SCB worlds with double jump enabled, ignoring spectators
        Player player = event.getPlayer();
        if (player.getGameMode() != GameMode.CREATIVE) {
            if (event.isFlying()) {
                if (ConfigManager.doubleJump) {
                    if (WorldChecker.mainLobbyGame(player)) {
                        if (PlayerManager.getCraftBrother(player) != null) {
                            if (PlayerManager.getCraftBrother(player).isSpectating()) return;
                        }
                    } else return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }

        // In game worlds every eligible player leaps. In the main lobby the rank must allow it and
        // doubleJumpLobby must be on; otherwise flight is simply revoked.
        if (WorldChecker.game(player)) {
            event.setCancelled(true);
            // Revoking flight stops a second leap in mid-air. doubleJump's ground check turns it
            // back on.
            player.setAllowFlight(false);
            this.doubleJump(player);
        } else if (WorldChecker.mainLobby(player)) {
            if (RankManager.getPlayerRank(player.getName()).getCanDoubleJump() && ConfigManager.doubleJumpLobby) {
                event.setCancelled(true);
                player.setAllowFlight(false);
                this.doubleJump(player);
            } else player.setAllowFlight(false);
        } else {
            // In any other world the flight start is cancelled with no leap.
            event.setCancelled(true);
        }
}
    public void doubleJump(final Player player) {
        player.setFlying(false);
        double d = 0.1; //How far to go forward
        double y = 0.82; //How high to go upward
        // The look direction is scaled to 0.1 and its Y is then replaced with 0.82. Looking
        // straight along x gives (0.1, 0.82, 0): a small forward push and mostly lift.
        player.setVelocity(player.getLocation().getDirection().multiply(d).setY(y));

        BukkitRunnable br = new BukkitRunnable() {

            @Override
            public void run() {
                //Ensure player is on the ground before letting them double jump again
                if (!player.isOnline() || !player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.AIR)) {
                    player.setAllowFlight(true);
                    cancel();
                }
            }
        };
        // Runs every tick until the block under the player's feet is anything but air or the
        // player has left. It then restores flight and cancels itself.
        br.runTaskTimer(SuperCraftBrothers.getInstance(), 0, 1);
    }
}
