/*
 * Opens an 18-slot menu titled Binds and runs each player's bound commands when they click its
 * slots. The menu opens from a click outside the player's own inventory window, or from a
 * left-click at the air while sneaking. The move handler keeps a set of sneaking players' names up
 * to date for that second path. Clicks in the menu are checked against the binding list held by
 * the plugin. They are also cancelled, so the filler items stay in place.
 */
package bm.test;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
    /**
     * Names of players who were sneaking at their last move event; onPlayerInteract reads it to
     * decide whether a left-click opens the menu.
     */
    public HashSet<String> sneak = new HashSet<String>();
    Bindmanager plugin;
    /**
     * One field shared by both opening paths and by every player, so it holds whichever menu was
     * opened last.
     */
    Inventory inventory;

    public PlayerListener(Bindmanager plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void InvClick(InventoryClickEvent event) {
        // The cast assumes the clicker is a player.
        Player player = (Player) event.getWhoClicked();
        if (player.hasPermission("bm.use.all")) {
            // slot -999 is a click outside the player's own inventory window
            if (event.getSlot() == -999 && event.getInventory().getName().equalsIgnoreCase("container.crafting")) {
                inventory = Bukkit.createInventory(player, 18, "Binds");
                // The menu is shown before it is filled; addItem places each distinct egg in the
                // next empty slot, so the eighteen eggs take slots 0 to 17 and every slot has
                // something to click.
                player.openInventory(inventory);
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 50));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 51));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 52));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 54));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 55));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 56));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 57));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 58));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 59));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 60));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 61));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 62));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 90));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 91));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 92));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 93));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 94));
                inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 95));
                // Resends the player's inventory view so the client shows the added items.
                player.updateInventory();
            }
            // The menu is recognised only by its title, matched case-insensitively.
            if (event.getInventory().getName().equalsIgnoreCase("Binds")) {
                // Every binding of this player whose slot equals the clicked index runs, in list
                // order, so two bindings on one slot both fire.
                for (Binding bind : plugin.binds) {
                    if (bind.getName().equalsIgnoreCase(player.getName())) {
                        if (event.getSlot() == bind.getSlot()) {
                            event.setCancelled(true);
                            player.performCommand(bind.getCmd());
                        }
                    }
                }
                // Shift-clicking reports the slot index, which is the number /bind expects.
                if (event.isShiftClick()) {
                    player.sendMessage(ChatColor.AQUA + "This is slot: " + ChatColor.GOLD + event.getSlot());
                }
                // Cancels any click whose index is 0 to 17, whether or not a binding matched, so
                // the eggs cannot be taken out.
                for (int i = 0; i <= 17; i++) {
                    if (event.getSlot() == i) {
                        event.setCancelled(true);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Sneaking is read from the set rather than from isSneaking, so it reflects the state at
        // the player's last move event.
        if (event.getAction() == Action.LEFT_CLICK_AIR && sneak.contains(player.getName()) && player.hasPermission("bm.use.all")) {
            inventory = Bukkit.createInventory(player, 18, "Binds");
            player.openInventory(inventory);
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 50));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 51));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 52));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 54));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 55));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 56));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 57));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 58));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 59));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 60));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 61));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 62));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 90));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 91));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 92));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 93));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 94));
            inventory.addItem(new ItemStack(Material.MONSTER_EGG, 1, (short) 95));
            player.updateInventory();
            player.sendMessage(ChatColor.LIGHT_PURPLE + "The Binds Menu has Been Opened!");
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Keeps the set in step with isSneaking: a sneaking player's name is added once and a
        // non-sneaking player's name is removed, so each name appears at most once.
        if (player.isSneaking()) {
            if (!sneak.contains(player.getName())) {
                sneak.add(player.getName());
            }
        } else if (sneak.contains(player.getName())) {
            sneak.remove(player.getName());
        }
    }
}
