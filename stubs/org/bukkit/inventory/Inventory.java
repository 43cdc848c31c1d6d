// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
    Player holder;
    String name;
    ItemStack[] contents;

    public Inventory(Player holder, int size, String name) {
        this.holder = holder;
        this.name = name;
        this.contents = new ItemStack[size];
    }

    public Player getHolder() {
        return holder;
    }

    public String getName() {
        return name;
    }

    public ItemStack[] getContents() {
        return contents;
    }

    /**
     * Only fills the first empty slot; Bukkit also merges stacks and returns leftovers.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }
}
