// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit;

public enum Material {
    /**
     * Only MONSTER_EGG exists here, unlike Bukkit's full list.
     */
    MONSTER_EGG
}
