/*
 * Sells gem-priced characters to one player. openMenu labels each slot "Purchased!" or with its
 * price, fills slots 0-6 from the parallel classes/items/descs arrays and opens the inventory. A
 * click at slot s charges prices[s] for class c after checking ownership and gem balance, then
 * removes the player from the shop's list. Prices are read by slot index, so classes, items and
 * prices must keep the same order.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.ColorManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.ScoreboardManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GemClassShop {

    public GemClassShopIM gemclassshop;
    public Player p = null;

    public GemClassShop(SuperCraftBrothers scb, Player player) {
        gemclassshop = new GemClassShopIM(ChatColor.DARK_GREEN + "Character Gem Shop", 27, scb);
        p = player;
    }

    /*
     * Descriptions on the character in the shop
     */
    public String[] descs = new String[classes.length];

    /*
     * Characters in shop and their prices (keep the same indexes)
     */
    public static int[] prices = {100, 50, 100, 100, 100, 200, 50};

    public static String[] classes =
            {"ButterBro", "Chicken", "Notch", "Ocelot", "Witch", "WitherSkeleton", "Tnt"};

    public static ItemStack[] items =
            {new ItemStack(Material.GOLD_INGOT, 1), new ItemStack(Material.EGG, 1), new ItemStack(Material.GRASS, 1),
                    new ItemStack(Material.MONSTER_EGG, 1, (short) 98), new ItemStack(Material.POTION, 1),
                    new ItemStack(Material.LEATHER_CHESTPLATE, 1), new ItemStack(Material.TNT, 1)};

    public void openMenu() {
        setupShop(p);
        for (int i = 0; i < classes.length; i++) {
            gemclassshop.setOption(i, items[i], classes[i], descs[i]);
        }
        gemclassshop.open(p);
    }

    /**
     * s is the clicked slot, which equals the class index because openMenu places class i at slot
     * i. For example, clicking "WitherSkeleton" at slot 5 costs prices[5] = 200 gems.
     */
    public void onOptionClick(String c, int s) {
        // Holding "scb.class." plus the lowercased name, such as "scb.class.tnt" for "Tnt", does
        // not make the class free. It is still bought if no purchase is recorded.
        if (p.hasPermission("scb.class." + c.toLowerCase())) {
            if (!StatsManager.getPlayerClass(p.getName(), c) && canBuyClass(p, c.toLowerCase(), prices[s]))
                buyClass(p, c, prices[s]);
        } else if (RankManager.getPlayerRank(p.getName()).getClasses().contains(c)) {
            return;
        } else {
            if (!StatsManager.getPlayerClass(p.getName(), c) && canBuyClass(p, c.toLowerCase(), prices[s])) {
                buyClass(p, c, prices[s]);
                // The scoreboard is refreshed after a purchase only in this branch.
                ScoreboardManager.addPlayer(p);
            }
        }
        GemClassShopIM.removeFromList(p);
    }

    /**
     * Ownership comes from either the stats store or the rank's class list. Any other class shows
     * its price, for example "Price: 50 gems" for Chicken.
     */
    public void setupShop(Player p) {
        for (int i = 0; i < classes.length; i++) {
            if (StatsManager.getPlayerClass(p.getName(), classes[i]) ||
                    RankManager.getPlayerRank(p.getName()).getClasses().contains(classes[i])) {
                descs[i] = ChatColor.GREEN + "Purchased!";
            } else {
                descs[i] = ChatColor.GOLD + "Price: " + ChatColor.GREEN + prices[i] + " gems";
            }
        }
    }

    /**
     * Returns true when the balance is at least g, so an exact balance (100 gems for a 100-gem
     * class) is enough. Otherwise it messages the player and returns false. c is not read.
     */
    public boolean canBuyClass(Player p, String c, int g) {
        if (StatsManager.getPlayerGems(p.getName()) >= g) {
            return true;
        }
        p.sendMessage(ChatColor.RED + "You do not have enough Gems to unlock this character");
        return false;
    }

    /**
     * Records the class under its lowercased name and passes the negated price to setPlayerGems.
     * It does no balance check, so callers run canBuyClass first.
     */
    public void buyClass(Player p, String c, int g) {
        StatsManager.addPlayerClass(p.getName(), c.toLowerCase());
        StatsManager.setPlayerGems(p.getName(), -g, 1, 0);
        p.sendMessage(ChatColor.GREEN + "You have just bought the " + ColorManager.getName(c));
    }

}
