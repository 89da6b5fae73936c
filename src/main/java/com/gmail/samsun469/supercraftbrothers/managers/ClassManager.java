/*
 * Builds a static table of SCBClass objects, one per file in the classes data folder whose name
 * without .yml is listed under enabled-classes. The constructor stores the plugin and runs load,
 * and getClass then looks classes up by that name.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SCBClass;
import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassManager
    {
        private static SuperCraftBrothers scb;
        private static File CLASS_DIR;
        private static HashMap < String, SCBClass > classes = new HashMap < String, SCBClass > ();
        private static List < String > enabledclasses = new ArrayList < String > ();
        public ClassManager(SuperCraftBrothers plugin)
            {
                scb = plugin;
                load();
            }
        /**
         * The map is not cleared, so building a second ClassManager adds or replaces entries but
         * keeps classes that are no longer enabled.
         */
        private static void load()
            {
                CLASS_DIR = new File(scb.getDataFolder() + File.separator + "classes");
                enabledclasses = scb.getConfig().getStringList("enabled-classes");
                if (!CLASS_DIR.exists())
                    {
                        CLASS_DIR.mkdir();
                    }
                if (CLASS_DIR.listFiles() != null)
                    {
                        // Only the file name is used; SCBClass is given the name and the plugin,
                        // not the File.
                        for (File CLASS_FILE: CLASS_DIR.listFiles())
                            {
                                String name = CLASS_FILE.getName().replace(".yml", "");
                                if (enabledclasses.contains(name))
                                    {
                                        classes.put(name, new SCBClass(name, scb));
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("Successfully registered the class " + name);
                                            }
                                    }
                                else
                                    {
                                        if (ConfigManager.debug)
                                            {
                                                scb.getLogger().info("The class " + name + " was NOT loaded");
                                            }
                                    }
                            }
                    }
            }
        /**
         * Returns null for a name that was not loaded, including one whose file exists but is not
         * in enabled-classes.
         */
        public static SCBClass getClass(String name)
            {
                return classes.get(name);
            }
    }
