// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Any size is accepted here, unlike Bukkit, which requires a multiple of 9.
     */
    public static Inventory createInventory(Player holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
