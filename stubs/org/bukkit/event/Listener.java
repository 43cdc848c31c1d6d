// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.event;

public interface Listener {
}
