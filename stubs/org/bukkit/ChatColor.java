// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three colours exist here, unlike Bukkit's full set.
     */
    AQUA('b'), GOLD('6'), LIGHT_PURPLE('d');

    char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
