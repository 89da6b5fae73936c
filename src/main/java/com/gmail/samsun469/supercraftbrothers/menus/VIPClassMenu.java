/*
 * Lets one player pick a rank- or permission-gated character. openMenu fetches the player's
 * SCBPlayer, labels each of the four classes as usable or not, fills slots 0-3 and opens the
 * inventory. onOptionClick repeats the same test before setting the class, so the label and the
 * click agree, and then removes the player from the menu's list. openMenu must run before
 * onOptionClick, which uses the SCBPlayer it stores.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;
import com.gmail.samsun469.supercraftbrothers.managers.RankManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class VIPClassMenu {

    private Player p;
    private SCBPlayer bro;
    private VIPClassMenuIM vipclass;

    public VIPClassMenu(SuperCraftBrothers scb, Player p) {
        this.p = p;
        vipclass = new VIPClassMenuIM(ChatColor.DARK_GREEN + "VIP Characters", 27, scb);
    }

    /**
     * classes, items and descs are parallel per instance: index i is shown at slot i.
     */
    public String[] classes =
            {"Mollstam", "SethBling", "EnderDragon", "ChargedCreeper"};
    public ItemStack[] items =
            {new ItemStack(Material.MAP), new ItemStack(Material.REDSTONE), new ItemStack(Material.DRAGON_EGG),
                    (new ItemStack(Material.SKULL_ITEM, 1, (short) 4))};
    public String[] descs = new String[classes.length];

    public void openMenu() {
        bro = PlayerManager.getCraftBrother(p);
        setupShop(p);
        for (int i = 0; i < classes.length; i++) {
            vipclass.setOption(i, items[i], classes[i], descs[i]);
        }
        vipclass.open(p);
    }

    /**
     * A class is usable if the rank lists its exact name or the player holds "scb.class." plus the
     * lowercased name, for example "scb.class.chargedcreeper".
     */
    public void setupShop(Player p) {
        for (int i = 0; i < classes.length; i++) {
            if (RankManager.getPlayerRank(p.getName()).getClasses().contains(classes[i]) ||
                    p.hasPermission("scb.class." + classes[i].toLowerCase())) {
                descs[i] = ChatColor.GREEN + "You may use this class!";
            } else {
                descs[i] = ChatColor.RED + "Please purchase VIP or PRO to use this class";
            }
        }
    }

    /**
     * Uses the same test as setupShop, applied to the clicked name c. A denied click only sends a
     * message.
     */
    public void onOptionClick(String c) {
        if (RankManager.getPlayerRank(p.getName()).getClasses().contains(c) ||
                p.hasPermission("scb.class." + c.toLowerCase())) {
            bro.setCurrentClass(c);
        } else {
            bro.getPlayer().sendMessage(ChatColor.RED + "Please purchase VIP or PRO to use this class");
        }
        VIPClassMenuIM.removeFromList(p);
    }
}
