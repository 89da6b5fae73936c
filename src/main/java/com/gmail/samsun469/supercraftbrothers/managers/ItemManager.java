/*
 * Loads custom items from the .yml files in the items data folder, keeps only the names listed
 * under enabled-items, and stores each finished ItemStack under a counter key that starts at 0.
 * Each file gives the material from id, optionally with an amount and a data value, plus a display
 * name and lore with & color codes and enchantments as name,level pairs. Callers fetch items by
 * number through getItem or take the whole map, and the constructor must run first because load
 * needs scb.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager
    {
        /**
         * Keys run 0, 1, 2 in the order listFiles returns the enabled files; the File API does not
         * fix that order, so a number is not tied to one file across loads.
         */
        private static HashMap < Integer, ItemStack > items = new HashMap < Integer, ItemStack > ();
        private static SuperCraftBrothers scb;
        public ItemManager(SuperCraftBrothers plugin)
            {
                scb = plugin;
                load();
            }
        @SuppressWarnings("deprecation")
        public static void load()
            {
                // Clearing first lets load be called again to rebuild the map from disk.
                items.clear();
                int i = 0;
                File itemfolder = new File(scb.getDataFolder() + File.separator + "items" + File.separator);
                List < String > il = scb.getConfig().getStringList("enabled-items");
                if (!itemfolder.exists())
                    {
                        itemfolder.mkdir();
                    }
                if (itemfolder.listFiles() != null)
                    {
                        for (File f: itemfolder.listFiles())
                            {
                                String fname = f.getName().replace(".yml", "");
                                if (il.contains(fname))
                                    {
                                        FileConfiguration c = YamlConfiguration.loadConfiguration(f);
                                        String id = c.getString("id");
                                        String[] iteminfo = new String[2];
                                        List < String > oldlore = c.getStringList("lore");
                                        List < String > lore = new ArrayList < String > ();
                                        String name = c.getString("name");
                                        ItemStack item = null;
                                        ItemMeta meta = null;
                                        Map < Enchantment, Integer > enchantments = new HashMap < Enchantment, Integer > ();
                                        // An id of STONE,3 splits into the material STONE and data
                                        // value 3 and uses the file's amount; an id without a
                                        // comma makes a stack of one of the material, and the
                                        // amount key is not read.
                                        if (id.contains(","))
                                            {
                                                iteminfo = id.split(",");
                                                // The part after the comma is parsed as an int and
                                                // then cast to short for the data value.
                                                item = new ItemStack(Material.matchMaterial(iteminfo[0]), c.getInt("amount"), (short) Integer.parseInt(iteminfo[1]));
                                            }
                                        else
                                            {
                                                iteminfo[0] = id;
                                                item = new ItemStack(Material.matchMaterial(c.getString("id")));
                                            }
                                        meta = item.getItemMeta();
                                        // Null entries are skipped, and every other line has its &
                                        // codes translated, so &cFast becomes red Fast.
                                        for (String s: oldlore)
                                            {
                                                if (s != null)
                                                    {
                                                        lore.add(ChatColor.translateAlternateColorCodes('&', s));
                                                    }
                                            }
                                        // A name without & is used as written; a missing name
                                        // leaves the display name null.
                                        if (name != null && name.contains("&"))
                                            {
                                                name = ChatColor.translateAlternateColorCodes('&', name);
                                            }
                                        meta.setLore(lore);
                                        meta.setDisplayName(name);
                                        item.setItemMeta(meta);
                                        // Each entry has the form NAME,LEVEL, for example
                                        // DAMAGE_ALL,5, and the name is looked up with
                                        // Enchantment.getByName.
                                        for (String e: c.getStringList("enchantments"))
                                            {
                                                enchantments.put(Enchantment.getByName(e.split(",")[0]), Integer.parseInt(e.split(",")[1]));
                                            }
                                        // addUnsafeEnchantments ignores level caps and item-type
                                        // limits, so levels above the normal maximum are kept.
                                        item.addUnsafeEnchantments(enchantments);
                                        items.put(i, item);
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("Item " + fname + " was successfully loaded!");
                                            }
                                        // The counter moves only for enabled files, so the keys
                                        // have no gaps.
                                        i++;
                                    }
                                else
                                    {
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("Item " + fname + " NOT loaded because it was not in the enabled items list");
                                            }
                                    }
                            }
                    }
            }
        /**
         * Returns the live map, which load clears and refills.
         */
        public static HashMap < Integer, ItemStack > getAllItems()
            {
                return items;
            }
        public static ItemStack getItem(int i)
            {
                return items.get(i);
            }
    }
