/*
 * Builds the free character picker. The constructor fills a shared 27-slot inventory menu, placing
 * classes[i], items[i] and descs[i] at slot i, and a click sets the clicking player's current
 * class by name. The menu lives in a static field, so the constructor must run before openMenu,
 * and every player opens the same menu instance.
 */
package com.gmail.samsun469.supercraftbrothers.menus;

import com.gmail.samsun469.supercraftbrothers.SCBPlayer;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.managers.PlayerManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClassMenu {
    /**
     * Shared by all players. It is null until a ClassMenu is constructed and is replaced each time
     * one is.
     */
    public static ClassMenuIM menucharacter;

    /*
     * Character Names
     */
    public static String[] classes =
            {"Blaze", "Cactus", "Creeper", "Enderman", "Skeleton", "Silverfish", "Spider", "Squid", "Wither", "Zombie",
                    "ZombiePigman", "Dweller", "Pig", "Villager", "Jeb"};

    /*
     * Character's icons in the menu
     */
    public static ItemStack[] items =
            {new ItemStack(Material.BLAZE_ROD), new ItemStack(Material.CACTUS), new ItemStack(Material.SKULL_ITEM, 1, (short) 4),
                    new ItemStack(Material.ENDER_PEARL), new ItemStack(Material.SKULL_ITEM), new ItemStack(Material.FISHING_ROD),
                    new ItemStack(Material.WEB), new ItemStack(Material.INK_SACK), new ItemStack(Material.SKULL_ITEM, 1, (short) 1),
                    new ItemStack(Material.SKULL_ITEM, 1, (short) 2), new ItemStack(Material.GOLD_CHESTPLATE),
                    new ItemStack(Material.BONE), new ItemStack(Material.PORK), new ItemStack(Material.WOOD_STEP),
                    new ItemStack(Material.WOOL)};


    /*
     * Character's descriptions when in main menu
     */
    public static String[][] descs =
            {{"Equipped with an", "incinndary rod and bow"}, {"Will cause damage", "to melee attacker"},
                    {"Equipped with some TNT and", "lots of small bombs"}, {"Able to teleport by", "throwing enderpearls"},
                    {"Equipped with extra", "knockback bow"}, {"Equipped with five", "silverfish spawn eggs"},
                    {"Fast and 30% of", "poisoning on", "melee attacks"}, {"With 25% chance of causing", "blindness and/or slowness",
                    "on melee attacks"}, {"Equipped with an Wither Skull Bow and", "Wither potions"},
                    {"Equipped with a", "shovel that", "causes extra damage"}, {"Equipped with two", "Zombie Pigman eggs"},
                    {"Able to throw it's melee weapon", "to cause an explosion"}, {"Will get extra", "speed when hit"},
                    {"Throws rotten potatoes that cause", "slowness to nearby players"}, {"Push player very", "far away"}};

    /**
     * Each call rebuilds the static menu from the three parallel arrays, looping over the length
     * of classes.
     */
    public ClassMenu(SuperCraftBrothers scb) {
        menucharacter = new ClassMenuIM(ChatColor.BOLD + "" + ChatColor.UNDERLINE + "Included Characters", 27, scb);
        for (int i = 0; i < classes.length; i++) {
            menucharacter.setOption(i, items[i], classes[i], descs[i]);
        }
    }

    public static void openMenu(Player p) {
        menucharacter.open(p);
    }

    /**
     * The clicked name c becomes the player's class directly, with no ownership check. The slot s
     * is not read.
     */
    public static void onOptionClick(Player p, int s, String c) {
        SCBPlayer bro = PlayerManager.getCraftBrother(p);
        bro.setCurrentClass(c);
    }
}
