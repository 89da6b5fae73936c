/*
 * Copies settings from the plugin's config into public static fields that other managers read
 * directly, such as debug, the inventory flags and the gem and money rewards. The initial values
 * are only defaults until the constructor runs setup, and later edits to the config file take
 * effect only when setup is called again.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager
    {
        private static SuperCraftBrothers scb;
        public static int gemsOnWin = 0, gemsRunnerup = 0;
        public static boolean doubleJump = false, doubleJumpLobby = false, inventory = false, scoreboard = false, gemshop = false, hatshop = false, overwrite = false, infobook = false, statsbook = false, autoFixSigns = false, vault = false;
        public static int cashOnWin = 0, cashRunnerup = 0;
        /**
         * Starts as true, so any manager that logs before setup runs prints its debug messages.
         */
        public static boolean debug = true;
        public static String defaultRank = "DEFAULT";
        public static int defaultGems = 0, defaultWins = 0, defaultKills = 0, defaultDeaths = 0, randomDropSeconds = 60;
        public static List < String > defaultClasses = new ArrayList < String > (), defaultHats = new ArrayList < String > ();
        public ConfigManager(SuperCraftBrothers scb)
            {
                ConfigManager.scb = scb;
                setup();
            }
        public void setup()
            {
                // Bukkit's getters return the config's default when a key is absent, and otherwise
                // false, 0 or null, so a missing key can reset a field with a nonzero start value;
                // randomDropSeconds, for example, would go from 60 to 0.
                FileConfiguration c = scb.getConfig();
                doubleJump = c.getBoolean("general.doublejump.enabled");
                doubleJumpLobby = c.getBoolean("general.doublejump.inlobby");
                gemsOnWin = c.getInt("general.gems-on-win");
                gemsRunnerup = c.getInt("general.gems-runnerup");
                scoreboard = c.getBoolean("general.scoreboard");
                gemshop = c.getBoolean("general.inventory.gemshop");
                hatshop = c.getBoolean("general.inventory.hatshop");
                overwrite = c.getBoolean("general.inventory.overwrite");
                infobook = c.getBoolean("general.inventory.infobook");
                statsbook = c.getBoolean("general.inventory.statsbook");
                inventory = c.getBoolean("general.inventory.enabled");
                debug = c.getBoolean("general.debug");
                defaultRank = c.getString("general.default-rank");
                defaultGems = c.getInt("general.default-gems");
                defaultClasses = c.getStringList("general.default-classes");
                defaultHats = c.getStringList("general.default-hats");
                defaultGems = c.getInt("general.default-gems");
                defaultWins = c.getInt("general.default-wins");
                defaultDeaths = c.getInt("general.default-deaths");
                defaultKills = c.getInt("general.default-kills");
                autoFixSigns = c.getBoolean("general.auto-fix-signs");
                randomDropSeconds = c.getInt("general.random-drop-seconds");
                // vault is a separate switch from the cash amounts, and the amounts are read even
                // when vault is false.
                vault = c.getBoolean("general.vault.enabled");
                cashOnWin = c.getInt("general.vault.money-on-win");
                cashRunnerup = c.getInt("general.vault.money-on-runnerup");
            }
    }
