/*
 * Registers the plugin's top-level commands and sub-commands under fixed integer ids and filters
 * them by the integer lists commands and subcommands in the config. Each enabled top-level command
 * gets a CommandListener as its executor, and all eight stay in the commands map either way.
 * Sub-commands that are not enabled are removed from their map, so subcommands ends up holding
 * only the enabled ones, which callers read through getSubCommands. The constructor must run first
 * because load reads the static scb.
 */
package com.gmail.samsun469.supercraftbrothers.managers;

import com.gmail.samsun469.supercraftbrothers.SuperCraftBrothers;
import com.gmail.samsun469.supercraftbrothers.commands.Ccreatearena;
import com.gmail.samsun469.supercraftbrothers.commands.Cdeletearena;
import com.gmail.samsun469.supercraftbrothers.commands.Cgivegem;
import com.gmail.samsun469.supercraftbrothers.commands.CommandListener;
import com.gmail.samsun469.supercraftbrothers.commands.Cscb;
import com.gmail.samsun469.supercraftbrothers.commands.Csetlobbyspawn;
import com.gmail.samsun469.supercraftbrothers.commands.Csetmainlobby;
import com.gmail.samsun469.supercraftbrothers.commands.Csetrank;
import com.gmail.samsun469.supercraftbrothers.commands.Csetspawnloc;
import com.gmail.samsun469.supercraftbrothers.commands.ICommand;
import com.gmail.samsun469.supercraftbrothers.commands.ISubCommand;
import com.gmail.samsun469.supercraftbrothers.commands.SCdebug;
import com.gmail.samsun469.supercraftbrothers.commands.SCdisable;
import com.gmail.samsun469.supercraftbrothers.commands.SCenable;
import com.gmail.samsun469.supercraftbrothers.commands.SCfix;
import com.gmail.samsun469.supercraftbrothers.commands.SCfr;
import com.gmail.samsun469.supercraftbrothers.commands.SChelp;
import com.gmail.samsun469.supercraftbrothers.commands.SCleave;
import com.gmail.samsun469.supercraftbrothers.commands.SCreload;
import com.gmail.samsun469.supercraftbrothers.commands.SCstart;
import com.gmail.samsun469.supercraftbrothers.commands.SCstop;
import com.gmail.samsun469.supercraftbrothers.commands.SCtp;

import java.util.HashMap;
import java.util.List;

public class CommandManager
    {
        private static SuperCraftBrothers scb;
        /**
         * Ids start at 1 and have no gaps; both loops count from 1 to size and depend on that.
         */
        private static HashMap < Integer, ICommand > commands = new HashMap < Integer, ICommand > ();
        private static HashMap < Integer, ISubCommand > subcommands = new HashMap < Integer, ISubCommand > ();
        private static List < Integer > enabledCommands, enabledSubcommands;
        public CommandManager(SuperCraftBrothers plugin)
            {
                scb = plugin;
                load();
            }
        protected static void load()
            {
                // These numbers are the values an admin lists in the config to enable a command,
                // so renumbering changes which command an existing config turns on.
                commands.put(1, new Ccreatearena());
                commands.put(2, new Csetrank());
                commands.put(3, new Cdeletearena());
                commands.put(4, new Cgivegem());
                commands.put(5, new Cscb());
                commands.put(6, new Csetlobbyspawn());
                commands.put(7, new Csetmainlobby());
                commands.put(8, new Csetspawnloc());
                enabledCommands = scb.getConfig().getIntegerList("commands");
                // With commands 1 to 8 the loop runs i = 1..8; a config list of [1, 5] gives
                // executors only to Ccreatearena and Cscb.
                for (int i = 1; i < commands.size() + 1; i++)
                    {
                        if ((enabledCommands != null) && enabledCommands.contains(i))
                            {
                                // A new CommandListener is made for each command, and
                                // scb.getCommand looks the command up by the name from getCommand,
                                // so that name must match a command the plugin declares.
                                scb.getCommand(commands.get(i).getCommand()).setExecutor(new CommandListener());
                                if (ConfigManager.debug)
                                    {
                                        scb.getLogger().info("Successfully registered command " + commands.get(i).getCommand());
                                    }
                            }
                    }
                // This map is not cleared first, so a second load puts every sub-command back
                // before filtering again.
                subcommands.put(1, new SChelp());
                subcommands.put(2, new SCstart());
                subcommands.put(3, new SCdisable());
                subcommands.put(4, new SCenable());
                subcommands.put(5, new SCleave());
                subcommands.put(6, new SCreload());
                subcommands.put(7, new SCstop());
                subcommands.put(8, new SCtp());
                subcommands.put(9, new SCdebug());
                subcommands.put(10, new SCfr());
                subcommands.put(11, new SCfix());
                enabledSubcommands = scb.getConfig().getIntegerList("subcommands");
                // Size is taken once because entries are removed inside the loop
                int count = subcommands.size();
                for (int i = 1; i < count + 1; i++)
                    {
                        // With count 11 and a config list of [1, 2, 5], ids 3, 4 and 6 to 11 are
                        // removed, leaving SChelp, SCstart and SCleave.
                        if ((enabledSubcommands == null) || !enabledSubcommands.contains(i))
                            {
                                subcommands.remove(i);
                            }
                        else
                            {
                                if (ConfigManager.debug)
                                    {
                                        scb.getLogger().info("Successfully registered subcommand " + subcommands.get(i).getCommand());
                                    }
                            }
                    }
            }
        public static HashMap < Integer, ICommand > getCommands()
            {
                return commands;
            }
        /**
         * Returns the live map, so a caller's changes affect every other reader.
         */
        public static HashMap < Integer, ISubCommand > getSubCommands()
            {
                return subcommands;
            }
    }
