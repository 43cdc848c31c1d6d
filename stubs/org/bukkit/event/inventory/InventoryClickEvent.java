// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
    Inventory inventory;
    int slot;
    boolean shiftClick, cancelled;

    public InventoryClickEvent(Inventory inventory, int slot, boolean shiftClick) {
        this.inventory = inventory;
        this.slot = slot;
        this.shiftClick = shiftClick;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Gives the inventory's holder, while Bukkit gives whoever clicked.
     */
    public Player getWhoClicked() {
        return inventory.getHolder();
    }

    public int getSlot() {
        return slot;
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
