/*
 * Keeps the plugin's arenas in a static map from name to SCBGame, built from the .yml files in the
 * arenas data folder and limited to the names listed under enabled-arenas in the main config. The
 * constructor stores the plugin and runs load, so it must run before any static method, since they
 * all read scb or the map. createGame and deleteGame change both the map and the enabled-arenas
 * list and save the config, while addGame and removeGame change only the map. The main lobby is
 * read from main-lobby as a string and written back the same way.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.utilities.LocationUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

public class ArenaManager
    {
        /**
         * Keyed by arena name without the .yml suffix, and shared by every static method and by
         * all callers of getAllGames.
         */
        private static HashMap < String, SCBGame > games = new HashMap < String, SCBGame > ();
        private static SuperCraftBrothers scb;
        /**
         * Stays null until load finds a main-lobby string or setMainLobby is called.
         */
        private static Location mainLobby;
        public ArenaManager(SuperCraftBrothers plugin)
            {
                scb = plugin;
                load();
            }
        /**
         * Stops every game whose isInGame reports true; it does not reread the config or rebuild
         * the map.
         */
        public static void reloadCfg()
            {
                for (SCBGame game: games.values())
                    {
                        if (game.isInGame())
                            {
                                game.stopGame();
                            }
                    }
            }
        public static void load()
            {
                // Clearing first means a reload drops arenas that were taken out of
                // enabled-arenas; games dropped this way are not stopped here.
                games.clear();
                File arenas = new File(scb.getDataFolder() + File.separator + "arenas" + File.separator);
                List < String > al = scb.getConfig().getStringList("enabled-arenas");
                // mkdir creates only the last folder, so the data folder must already exist; if
                // the arenas folder is still missing, listFiles returns null and no arenas load.
                if (!arenas.exists())
                    {
                        arenas.mkdir();
                    }
                if (arenas.listFiles() != null)
                    {
                        for (File f: arenas.listFiles())
                            {
                                // replace strips every .yml occurrence, so arena1.yml becomes
                                // arena1; a file without that suffix keeps its full name and loads
                                // only if that exact name is enabled.
                                String fname = f.getName().replace(".yml", "");
                                if (al.contains(fname))
                                    {
                                        games.put(fname, new SCBGame(scb, fname, f));
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("Map " + fname + " was successfully loaded!");
                                            }
                                    }
                                else
                                    {
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("Map " + fname + " NOT loaded because it was not in the enabled arenas list");
                                            }
                                    }
                            }
                    }
                // When the key is missing or not a string, mainLobby keeps whatever value it had
                // before this call.
                if (scb.getConfig().isString("main-lobby"))
                    {
                        mainLobby = LocationUtils.stringToLocation(scb.getConfig().getString("main-lobby"));
                    }
            }
        public static SCBGame createGame(String name)
            {
                // A name already in the map returns null and leaves the existing game and the
                // config untouched.
                if (getGame(name) == null)
                    {
                        File file = new File(scb.getDataFolder() + File.separator + "arenas" + File.separator + name + ".yml");
                        try
                            {
                                // createNewFile leaves an existing file as it is; an IOException
                                // is only printed, and the game is still built and registered.
                                file.createNewFile();
                            }
                        catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        SCBGame game = new SCBGame(scb, name, file);
                        games.put(name, game);
                        // The list is changed and then set back, so the new name is saved in the
                        // config and the arena loads again on the next load call.
                        List < String > names = scb.getConfig().getStringList("enabled-arenas");
                        names.add(name);
                        scb.getConfig().set("enabled-arenas", names);
                        scb.saveConfig();
                        return game;
                    }
                return null;
            }
        public static boolean deleteGame(String name)
            {
                if (getGame(name) != null)
                    {
                        // Stops the game whether or not it is running, then drops it from the map
                        // and from enabled-arenas; its .yml file stays on disk, but load skips it
                        // because the name is no longer enabled.
                        getGame(name).stopGame();
                        games.remove(name);
                        List < String > names = scb.getConfig().getStringList("enabled-arenas");
                        names.remove(name);
                        // The sign location is read from map.<name>.lobby-sign, and if it parses
                        // to a location, the block there is set to air.
                        Location loc = LocationUtils.stringToLocation(scb.getConfig().getString("map." + name + ".lobby-sign"));
                        if (loc != null)
                            {
                                loc.getBlock().setType(Material.AIR);
                            }
                        scb.getConfig().set("enabled-arenas", names);
                        scb.saveConfig();
                        return true;
                    }
                return false;
            }
        public static SCBGame getGame(String game)
            {
                // Returns null for an unknown name, which createGame and deleteGame use as their
                // test for whether an arena exists.
                if (games.containsKey(game))
                    {
                        return games.get(game);
                    }
                return null;
            }
        public static void addGame(SCBGame game)
            {
                if (game == null)
                    {
                        return;
                    }
                // A game whose name is already present is ignored, so the first game registered
                // under a name is kept.
                if (!games.containsKey(game.getName()))
                    {
                        games.put(game.getName(), game);
                    }
            }
        public static void removeGame(SCBGame game)
            {
                if (game == null)
                    {
                        return;
                    }
                removeGame(game.getName());
            }
        /**
         * Removes only the map entry; the game is not stopped and the config is not changed.
         */
        public static void removeGame(String game)
            {
                if (game == null)
                    {
                        return;
                    }
                if (games.containsKey(game))
                    {
                        games.remove(game);
                    }
            }
        public static Collection < SCBGame > getAllGames()
            {
                // Returns the map's live values view, so later loads, adds and removes show
                // through it.
                return games.values();
            }
        public static Location getMainLobby()
            {
                return mainLobby;
            }
        public static void setMainLobby(Location ml)
            {
                // The config is saved before the field is updated, so after the call the stored
                // string and the cached location match.
                scb.getConfig().set("main-lobby", LocationUtils.locationToString(ml));
                scb.saveConfig();
                mainLobby = ml;
            }
    }
