/*
 * Shows one player the gem-bought characters and lets them pick one they may use. openMenu looks
 * up the player's SCBPlayer, rebuilds every description from rank and purchase records, fills
 * slots 0-6 and opens the inventory. onOptionClick then checks permission, rank and purchases
 * before setting the class, and removes the player from the menu's list. onOptionClick uses the
 * SCBPlayer stored by openMenu, so openMenu must run first.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;
import com.gmail.samsun469.supercraftbrothers.managers.StatsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GemClassMenu {

    private Player p;
    private SCBPlayer bro;
    private GemClassMenuIM gemclass;

    public GemClassMenu(SuperCraftBrothers scb, Player p) {
        this.p = p;
        gemclass = new GemClassMenuIM(ChatColor.DARK_GREEN + "Gem Characters", 27, scb);
    }

    /*
     * Descriptions on the character in the shop
     */
    public String[] descs = new String[classes.length];

    /*
     * Characters in shop and their prices (keep the same indexes)
     */
    public static int[] prices = {100, 50, 100, 100, 100, 200, 50};

    /**
     * classes, items and descs are parallel: index i gives the slot, name, icon and description of
     * one character.
     */
    public static String[] classes =
            {"ButterBro", "Chicken", "Notch", "Ocelot", "Witch", "WitherSkeleton", "Tnt"};

    public static ItemStack[] items =
            {new ItemStack(Material.GOLD_INGOT, 1), new ItemStack(Material.EGG, 1), new ItemStack(Material.GRASS, 1),
                    new ItemStack(Material.MONSTER_EGG, 1, (short) 98), new ItemStack(Material.POTION, 1),
                    new ItemStack(Material.LEATHER_CHESTPLATE, 1), new ItemStack(Material.TNT, 1)};

    public void openMenu() {
        // Stored for onOptionClick; without this lookup, bro would still be null when a click
        // arrives.
        bro = PlayerManager.getCraftBrother(p);
        setupShop(p);
        for (int i = 0; i < classes.length; i++) {
            gemclass.setOption(i, items[i], classes[i], descs[i]);
        }
        gemclass.open(p);
    }

    /**
     * A class counts as owned if the player's rank lists it or the stats store records it as
     * bought; either case shows "Purchased!".
     */
    public void setupShop(Player p) {
        for (int i = 0; i < classes.length; i++) {
            if (RankManager.getPlayerRank(p.getName()).getClasses().contains(classes[i])) {
                descs[i] = ChatColor.GREEN + "Purchased!";
            } else if (StatsManager.getPlayerClass(p.getName(), classes[i])) {
                descs[i] = ChatColor.GREEN + "Purchased!";
            } else {
                descs[i] = ChatColor.RED + "You have not yet purchased this class";
            }
        }
    }

    /**
     * Access is granted first by the permission "scb.class." plus the lowercased name (for example
     * "scb.class.witherskeleton") or by the rank's class list. Failing both, a recorded purchase
     * grants it. Otherwise the player is pointed to the shop.
     */
    public void onOptionClick(String c) {
        if (p.hasPermission("scb.class." + c.toLowerCase()) || RankManager.getPlayerRank(p.getName()).getClasses().contains(c)) {
            bro.setCurrentClass(c);
        } else {
            if (StatsManager.getPlayerClass(bro.getPlayer().getName(), c)) {
                bro.setCurrentClass(c);
            } else {
                bro.getPlayer().sendMessage(ChatColor.RED + "You do not own this class, buy it in the Gem Class Shop");
            }
        }
        GemClassMenuIM.removeFromList(p);
    }
}
