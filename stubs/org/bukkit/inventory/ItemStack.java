// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    Material type;
    int amount;
    short damage;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    @Override
    public String toString() {
        return amount + " " + type + ":" + damage;
    }
}
