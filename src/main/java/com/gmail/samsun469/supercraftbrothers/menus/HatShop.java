/*
 * Sells and equips cosmetic hats for one player in a 54-slot inventory. openMenu rewrites each
 * hat's description from the stats store, puts a "Remove your hat" option in slot 53, places hats
 * 0-8 in slots 0-8 and opens the inventory. A click then clears the helmet, equips an owned or
 * permitted hat, or buys an unowned one when the gem balance allows. hats, items and prices are
 * parallel arrays read by the clicked slot.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ScoreboardManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HatShop {
    public HatShopIM hatshop;
    public Player p = null;

    public HatShop(SuperCraftBrothers scb, Player p) {
        hatshop = new HatShopIM(ChatColor.DARK_GREEN + "Hat Shop", 54, scb);
        this.p = p;
    }

    /*
     * Descriptions on the hats in the shop
     */
    public String[] descs = new String[53];

    /*
     * Hats in shop and their prices (keep the same indexes)
     */
    public static int[] prices = {50, 50, 50, 50, 150, 75, 100, 50, 100};
    public static ItemStack[] items =
            {new ItemStack(Material.SKULL_ITEM, 1, (short) 0), new ItemStack(Material.SKULL_ITEM, 1, (short) 1),
                    new ItemStack(Material.SKULL_ITEM, 1, (short) 2), new ItemStack(Material.SKULL_ITEM, 1, (short) 4),
                    new ItemStack(Material.COMMAND, 1), new ItemStack(Material.TNT, 1), new ItemStack(Material.MOB_SPAWNER, 1),
                    new ItemStack(Material.GLASS, 1), new ItemStack(Material.CACTUS, 1)};

    public static String[] hats =
            {"Skeleton Hat", "WitherSkeleton Hat", "Zombie Hat", "Creeper Hat", "Commander Hat", "TNT Hat", "Spawner Hat",
                    "Spaceman Hat", "Cactus Hat"};

    public void openMenu() {
        setupShop(p);
        // Slot 53 is the last of the 54 slots (0-53) and lies outside the hat range, so
        // onOptionClick can tell this option apart from the hats.
        hatshop.setOption(53, new ItemStack(Material.PAPER, 1), "Remove your hat", "Click me to remove your hat");
        // items and prices must keep the length of hats.
        for (int i = 0; i < hats.length; i++) {
            hatshop.setOption(i, items[i], hats[i], descs[i]);
        }
        hatshop.open(p);
    }

    public void setupShop(Player p) {
        for (int i = 0; i < hats.length; i++) {
            if (StatsManager.getPlayerHat(p.getName(), hats[i])) {
                descs[i] = ChatColor.GREEN + "Purchased! Click me to use";
            } else {
                descs[i] = ChatColor.GOLD + "Price: " + ChatColor.GREEN + prices[i] + " gems";
            }
        }
    }

    /**
     * Returns true when the gem balance is at least g; otherwise it messages the player and
     * returns false. c is not read.
     */
    public boolean canBuyHat(Player p, String c, int g) {
        if (StatsManager.getPlayerGems(p.getName()) >= g) {
            return true;
        }
        p.sendMessage(ChatColor.RED + "You do not have enough Gems to unlock this hat");
        return false;
    }

    /**
     * Records the hat under its display name, the same string that setupShop and onOptionClick
     * check. It then deducts the negated price and refreshes the scoreboard. Buying does not equip
     * the hat; a later click on it does.
     */
    public void buyHat(Player p, String c, int g) {
        StatsManager.addPlayerHat(p.getName(), c);
        StatsManager.setPlayerGems(p.getName(), -g, 1, 0);
        ScoreboardManager.addPlayer(p);
        p.sendMessage(ChatColor.GREEN + "You have just bought the " + c);
    }

    /**
     * Looks the player up by name and puts the icon items[i] on their head, so i must be a hat
     * index from 0 to 8.
     */
    public void setHat(String p, String h, int i) {
        Bukkit.getPlayer(p).getInventory().setHelmet(items[i]);
        Bukkit.getPlayer(p).sendMessage(ChatColor.GREEN + "You are now wearing the " + h);
    }

    public void onOptionClick(String c, int s) {
        // The remove option clears the helmet and ends the click.
        if (s == 53) {
            p.getInventory().setHelmet(null);
            return;
        }
        // The permission uses the first word of the hat name, lowercased: "Spaceman Hat" gives
        // "scb.hat.spaceman" and "WitherSkeleton Hat" gives "scb.hat.witherskeleton". With it, the
        // hat is worn without any purchase.
        if (p.hasPermission("scb.hat." + c.toLowerCase().split(" ")[0])) {
            setHat(p.getName(), c, s);
        } else if (!StatsManager.getPlayerHat(p.getName(), c)) {
            if (canBuyHat(p, c, prices[s]))
                buyHat(p, c, prices[s]);
        } else {
            setHat(p.getName(), c, s);
        }
        HatShopIM.removeFromList(p);
    }

}
