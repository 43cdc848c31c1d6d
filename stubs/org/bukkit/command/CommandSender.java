// Stand-in for the Bukkit 1.12 API; not the real thing.
package org.bukkit.command;

// the server console, and the base of Player
public class CommandSender {
    String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // as the sender sees it, without colour codes
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }
}
