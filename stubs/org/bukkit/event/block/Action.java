// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.event.block;

public enum Action {
    /**
     * Only LEFT_CLICK_AIR exists here.
     */
    LEFT_CLICK_AIR
}
