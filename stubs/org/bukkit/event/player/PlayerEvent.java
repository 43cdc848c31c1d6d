// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    Player player;

    public PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
