/*
 * Runs the bind, unbind and unbindall player commands against one in-memory list of bindings. The
 * listener registered on enable reads the same list to run a command when its owner clicks the
 * matching menu slot. Each command checks the bm.use.all permission, then the argument count,
 * before touching the list. Removal relies on binding equality, so unbind must rebuild the command
 * string exactly as bind stored it.
 */
package bm.test;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bindmanager extends JavaPlugin {

    /**
     * Shared with the listener through the plugin reference; add never looks for an equal binding,
     * so duplicates can pile up.
     */
    ArrayList<Binding> binds = new ArrayList<Binding>();

    /**
     * Scratch binding built by unbind only to search the list by equality.
     */
    Binding b;

    public void onEnable() {
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }

    public void onDisable() {

    }

    /**
     * The three command blocks are tested one after another against the same command name; only a
     * wrong argument count returns early.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("bind")) {
                if (!player.hasPermission("bm.use.all")) {
                    player.sendMessage("You do not have the required permissions!");
                } else {
                    if (args.length < 2) {
                        player.sendMessage(ChatColor.AQUA + "Usage: /bind [command] [slot#0-17]");
                        return true;
                    } else if (args.length > 2) {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /bind [command] [slot#0-17]");
                        return true;
                    } else {
                        // A slot that is not an integer makes parseInt throw NumberFormatException
                        // before anything is stored.
                        int s = Integer.parseInt(args[1]);
                        // "^" stands for a space in multi-word commands
                        if (args[0].contains("^")) {
                            // Only multi-word commands are upper-cased: "say^hi" is stored as "SAY
                            // HI", while "spawn" is stored unchanged.
                            binds.add(new Binding(player.getName(), s, args[0].toUpperCase().replace("^", " ")));
                            player.sendMessage(ChatColor.AQUA + args[0] + " has been binded to slot " + args[1]);
                        } else {
                            binds.add(new Binding(player.getName(), s, args[0]));
                            player.sendMessage(ChatColor.AQUA + args[0] + " has been binded to slot " + args[1]);
                        }
                    }
                }
            }
            if (cmd.getName().equalsIgnoreCase("unbind")) {
                if (!player.hasPermission("bm.use.all")) {
                    player.sendMessage("You do not have the required permissions!");
                } else {
                    if (args.length < 2) {
                        player.sendMessage(ChatColor.AQUA + "Usage: /unbind [command] [slot#0-17]");
                        return true;
                    } else if (args.length > 2) {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /unbind [command] [slot#0-17]");
                        return true;
                    } else {
                        int s = Integer.parseInt(args[1]);
                        if (args[0].contains("^")) {
                            // Applies the same upper-casing and space replacement as bind;
                            // otherwise the rebuilt binding would not equal the stored one.
                            b = new Binding(player.getName(), s, args[0].toUpperCase().replace("^", " "));
                            // ArrayList.remove drops only the first equal binding, so a binding
                            // added twice needs two unbinds, and the reply is sent even when
                            // nothing matched.
                            binds.remove(b);
                            player.sendMessage(ChatColor.AQUA + args[0] + " has been unbinded from slot " + args[1]);
                        } else {
                            b = new Binding(player.getName(), s, args[0]);
                            binds.remove(b);
                            player.sendMessage(ChatColor.AQUA + args[0] + " has been unbinded from slot " + args[1]);
                        }
                    }
                }
            }
            if (cmd.getName().equalsIgnoreCase("unbindall")) {
                if (!player.hasPermission("bm.use.all")) {
                    player.sendMessage("You do not have the required permissions!");
                } else {
                    if (args.length > 0) {
                        player.sendMessage(ChatColor.AQUA + "Too many args. Usage: /unbindall");
                        return true;
                    } else {
                        // Drops every binding whose stored name exactly equals this player's,
                        // whatever its slot.
                        binds.removeIf(bind -> bind.getName().equals(player.getName()));
                        player.sendMessage(ChatColor.AQUA + "All binds have been removed!");
                    }
                }
            }
        } else {
            // Console and other non-player senders only get a line on standard output.
            System.out.println("This plugin must be run from a player!");
        }
        return false;
    }
}
