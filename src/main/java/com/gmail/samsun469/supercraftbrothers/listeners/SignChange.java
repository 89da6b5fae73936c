/*
 * Turns specially tagged signs into plugin signs as they are written. The first line is matched
 * case-insensitively against six tags, each needing its own permission; a player without it gets a
 * red refusal and the text stays as typed. With permission, a sign is only handled while its third
 * line is empty. [SCB] records the sign's block as the "sign" location of the arena named on the
 * second line, and every other tag replaces all four lines with fixed labels. A handled sign's
 * first line either stays [SCB] or is rewritten to something no later tag matches, so at most one
 * block acts per sign.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBMap;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChange implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void onSignChange(SignChangeEvent event) {
        Player player = event.getPlayer();
        if (event.getLine(0).equalsIgnoreCase("[SCB]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.create")) {
                // A non-empty third line skips the sign with no message, even for permission
                // holders.
                if (event.getLine(2).equalsIgnoreCase("")) {
                    String map = event.getLine(1);
                    // An unknown arena name ends the handler silently and leaves the sign as
                    // typed.
                    if (ArenaManager.getGame(map) == null) return;
                    SCBMap m = ArenaManager.getGame(map).getMap();

                    m.setLocation("sign", event.getBlock().getLocation());
                    // The message names the arena through its map, not through the raw text on the
                    // sign.
                    player.sendMessage(ChatColor.GREEN + "Successfully created HUB sign for the map " + m.getGame().getName() + ".");
                }
            } else {
                // Refusals go to the writer; the event is not cancelled, so the sign keeps its
                // original text.
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
        if (event.getLine(0).equalsIgnoreCase("[LOBBY]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.lobby")) {
                if (event.getLine(2).equalsIgnoreCase("")) {
                    // Rewriting the first line to "Click to Go" also stops the later tag checks
                    // from matching.
                    event.setLine(0, "Click to Go");
                    event.setLine(1, ChatColor.BOLD + "Back to lobby");
                    event.setLine(2, "");
                    event.setLine(3, "");
                    player.sendMessage(ChatColor.GREEN + "Successfully created LOBBY sign.");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
        if (event.getLine(0).equalsIgnoreCase("[CLASS]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.classnormal")) {
                if (event.getLine(2).equalsIgnoreCase("")) {
                    event.setLine(0, "");
                    // The leading empty string makes the sum a String concatenation, since
                    // ChatColor values cannot be added to each other directly.
                    event.setLine(1, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "CHARACTER");
                    event.setLine(2, "");
                    event.setLine(3, "");
                    player.sendMessage(ChatColor.GREEN + "Successfully created CLASS sign.");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
        if (event.getLine(0).equalsIgnoreCase("[GEMCLASS]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.classgem")) {
                if (event.getLine(2).equalsIgnoreCase("")) {
                    event.setLine(0, "");
                    // Gem signs split the label over two lines, "GEM" and then "CHARACTER".
                    event.setLine(1, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "GEM");
                    event.setLine(2, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "CHARACTER");
                    event.setLine(3, "");
                    player.sendMessage(ChatColor.GREEN + "Successfully created GEM CLASS sign.");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
        if (event.getLine(0).equalsIgnoreCase("[VIPCLASS]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.classvip")) {
                if (event.getLine(2).equalsIgnoreCase("")) {
                    event.setLine(0, "");
                    event.setLine(1, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "VIP");
                    event.setLine(2, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "CHARACTER");
                    event.setLine(3, "");
                    player.sendMessage(ChatColor.GREEN + "Successfully created VIP CLASS sign.");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
        if (event.getLine(0).equalsIgnoreCase("[SPEC]")) {
            player = event.getPlayer();
            if (player.hasPermission("scb.spectate")) {
                if (event.getLine(2).equalsIgnoreCase("")) {
                    event.setLine(0, "");
                    event.setLine(1, ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "SPECTATE");
                    // The "VIP Only" line is display text written in green.
                    event.setLine(2, ChatColor.GREEN + "" + ChatColor.UNDERLINE + "VIP Only");
                    event.setLine(3, "");
                    player.sendMessage(ChatColor.GREEN + "Successfully created SPECTATION sign.");
                }
            } else {
                player.sendMessage(ChatColor.RED + "[SCB] You do not have permission to do that");
            }
        }
    }
}
