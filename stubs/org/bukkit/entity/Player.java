// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    List<String> permissions;
    boolean sneaking;
    Inventory open;
    // the player's own inventory window, where clicks land with nothing else open
    Inventory own = new Inventory(this, 5, "container.crafting");

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * Checks only the names given here, with no operator status or plugin.yml defaults as in
     * Bukkit.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Inventory getOpenInventory() {
        if (open == null) {
            return own;
        }
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(getName() + " opens " + inventory.getName());
    }

    public void closeInventory() {
        open = null;
    }

    public void updateInventory() {
        System.out.println(getOpenInventory().getName() + " " + Arrays.toString(getOpenInventory().getContents()));
    }

    public boolean performCommand(String line) {
        return Bukkit.getServer().dispatchCommand(this, line);
    }
}
