// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.command;

public class Command {
    String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
