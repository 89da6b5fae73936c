/*
 * Builds the lobby hotbar items for a player: an info book from the book config list, a stats book
 * from StatsManager figures, and emerald items labeled as the gem and hat shops, each with the
 * player's gem total as lore. giveItems is the entry point and picks what to add from the
 * ConfigManager flags, so those flags must be set before it runs. The constructor only stores the
 * plugin, which giveInfoBook needs to read the config.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryManager
    {
        public static FileConfiguration c = null;
        private static SuperCraftBrothers scb;
        public InventoryManager(SuperCraftBrothers scb)
            {
                InventoryManager.scb = scb;
            }
        /**
         * Nothing is given unless ConfigManager.inventory is true; when overwrite is also on,
         * ColorManager.clearInventory runs first and the new items are added after it. Items go in
         * the order info book, stats book, gem shop, hat shop, each through addItem, so they fill
         * the first free slots in that order.
         */
        public static void giveItems(Player p)
            {
                if (ConfigManager.inventory)
                    {
                        if (ConfigManager.overwrite)
                            {
                                ColorManager.clearInventory(p);
                            }
                        if (ConfigManager.infobook)
                            {
                                giveInfoBook(p);
                            }
                        if (ConfigManager.statsbook)
                            {
                                giveStatsBook(p);
                            }
                        if (ConfigManager.gemshop)
                            {
                                giveGemShop(p);
                            }
                        if (ConfigManager.hatshop)
                            {
                                giveHatShop(p);
                            }
                    }
                // updateInventory runs even when inventory is off, resending the player's current
                // contents to the client.
                p.updateInventory();
            }
        @SuppressWarnings("deprecation")
        protected static void giveGemShop(Player p)
            {
                // The gem count is read once when the item is built, so the lore shows the total
                // at that moment.
                int g = StatsManager.getPlayerGems(p.getName());
                ArrayList < String > d = new ArrayList < > ();
                d.add(ChatColor.GRAY + "Total: " + ChatColor.GOLD + g);
                // The gem, hat and map shop items are all single emeralds, and only the display
                // name tells them apart.
                ItemStack gs = new ItemStack(Material.EMERALD, 1);
                ItemMeta im = gs.getItemMeta();
                im.setDisplayName(ChatColor.GREEN + "Character Gem Shop " + ChatColor.GRAY + "(Click to Open)");
                im.setLore(d);
                gs.setItemMeta(im);
                p.getInventory().addItem(gs);
            }
        @SuppressWarnings("deprecation")
        protected static void giveHatShop(Player p)
            {
                int g = StatsManager.getPlayerGems(p.getName());
                ArrayList < String > d = new ArrayList < > ();
                d.add(ChatColor.GRAY + "Total: " + ChatColor.GOLD + g);
                ItemStack gs = new ItemStack(Material.EMERALD, 1);
                ItemMeta im = gs.getItemMeta();
                im.setDisplayName(ChatColor.GREEN + "Hat Shop " + ChatColor.GRAY + "(Click to Open)");
                im.setLore(d);
                gs.setItemMeta(im);
                p.getInventory().addItem(gs);
            }
        @SuppressWarnings("deprecation")
        protected static void giveMapShop(Player p)
            {
                int g = StatsManager.getPlayerGems(p.getName());
                ArrayList < String > d = new ArrayList < > ();
                d.add(ChatColor.GRAY + "Total: " + ChatColor.GOLD + g);
                ItemStack gs = new ItemStack(Material.EMERALD, 1);
                ItemMeta im = gs.getItemMeta();
                im.setDisplayName(ChatColor.GREEN + "Map Shop " + ChatColor.GRAY + "(Click to Open)");
                im.setLore(d);
                gs.setItemMeta(im);
                p.getInventory().addItem(gs);
            }
        protected static void giveStatsBook(Player player)
            {
                int w = StatsManager.getPlayerWins(player.getName());
                int k = StatsManager.getPlayerKills(player.getName());
                int d = StatsManager.getPlayerDeaths(player.getName());
                int g = StatsManager.getPlayerGems(player.getName());
                // KDR uses integer division, so 7 kills and 2 deaths show 3; with 0 deaths the
                // kill count itself is shown, so 4 kills show 4.
                int kdr = 0;
                if (d != 0)
                    {
                        kdr = (k / d);
                    }
                else
                    {
                        kdr = k;
                    }
                List < String > pages = new ArrayList < String > ();
                // One page holds the name, wins, kills, deaths, KDR and gems; ChatColor.RESET
                // before each value removes the bold from the label before it.
                pages.add(ChatColor.BLACK + "" + ChatColor.BOLD + ChatColor.UNDERLINE + player.getName() + "\n\n" + ChatColor.RESET + ChatColor.BLACK + "" + ChatColor.BOLD + "  Wins: " + ChatColor.RESET + "" + w + "\n" + ChatColor.RESET + ChatColor.BLACK + "" + ChatColor.BOLD + "  Kills: " + ChatColor.RESET + "" + k + "\n" + ChatColor.RESET + "" + ChatColor.BLACK + "" + ChatColor.BOLD + "  Deaths: " + ChatColor.RESET + d + "\n" + ChatColor.RESET + ChatColor.BLACK + "" + ChatColor.BOLD + "  KDR: " + ChatColor.RESET + "" + kdr + "\n" + ChatColor.RESET + ChatColor.BLACK + "" + ChatColor.BOLD + "  Gems: " + ChatColor.RESET + "" + g + "\n" + ChatColor.RESET);
                ItemStack b = new ItemStack(Material.WRITTEN_BOOK);
                // The cast holds because the item meta of a WRITTEN_BOOK is a BookMeta.
                BookMeta bm = (BookMeta) b.getItemMeta();
                bm.setTitle(ChatColor.AQUA + "Player Stats");
                bm.setAuthor("BookWriter");
                bm.setPages(pages);
                b.setItemMeta(bm);
                player.getInventory().addItem(b);
            }
        protected static void giveInfoBook(Player p)
            {
                // Each string in the book list becomes one page, with & color codes turned into
                // section-sign codes, so &6Hello becomes gold Hello; a missing or empty list gives
                // a book with no pages.
                List < String > pages = scb.getConfig().getStringList("book");
                for (int i = 0; i < pages.size(); i++)
                    {
                        pages.set(i, ChatColor.translateAlternateColorCodes('&', pages.get(i)));
                    }
                ItemStack b = new ItemStack(Material.WRITTEN_BOOK);
                BookMeta bm = (BookMeta) b.getItemMeta();
                bm.setTitle("SuperCraftBrothers");
                bm.setAuthor("BookWriter");
                bm.setPages(pages);
                b.setItemMeta(bm);
                p.getInventory().addItem(b);
            }
    }
