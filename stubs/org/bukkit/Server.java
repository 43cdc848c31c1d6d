// Stands in for the Bukkit 1.12 server; not the real thing. Its main is the start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    PluginManager pluginManager = new PluginManager();
    Map<String, Object> commands;
    JavaPlugin plugin;

    // loads the plugin from its plugin.yml and enables it
    @SuppressWarnings("unchecked")
    public Server() throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Object>) yml.get("commands");
        Bukkit.server = this;
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.onEnable();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Matches only the command names in plugin.yml and ignores aliases; it returns onCommand's
     * result without sending the usage text on false, as Bukkit does.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        for (String name : commands.keySet()) {
            if (name.equalsIgnoreCase(words[0])) {
                return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + line);
        return false;
    }

    // args: the player's name, then its permissions; then one line of input a step
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
        CommandSender console = new CommandSender("CONSOLE");
        System.out.println(player.getName() + " joined the game");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.split(" ", 2);
            try {
                if (line.startsWith("/")) {
                    player.performCommand(line.substring(1));
                } else if (words[0].equals("console")) {
                    server.dispatchCommand(console, words[1]);
                } else if (line.equals("sneak") || line.equals("stand")) {
                    player.setSneaking(line.equals("sneak"));
                    server.pluginManager.callEvent(new PlayerMoveEvent(player));
                } else if (line.equals("leftclick")) {
                    server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
                } else if (words[0].equals("click") || words[0].equals("shiftclick")) {
                    InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[1]), words[0].equals("shiftclick"));
                    server.pluginManager.callEvent(click);
                    System.out.println(click.isCancelled() ? "The click was cancelled" : "The click went through");
                } else if (line.equals("close")) {
                    player.closeInventory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
