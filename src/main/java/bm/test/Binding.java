/*
 * Records one player's command bound to a slot; two bindings are equal only when player name, slot
 * and command all match.
 */
package bm.test;

public class Binding {
    int slot;
    String cmd, player;

    public Binding(String name, int slot, String cmd) {
        this.cmd = cmd;
        this.slot = slot;
        this.player = name;
    }

    @Override
    public int hashCode() {
        return this.player.hashCode() ^ this.cmd.hashCode();
    }

    public String getCmd() {
        return cmd;
    }

    public int getSlot() {
        return this.slot;
    }

    public String getName() {
        return player;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Binding) {
            Binding b = (Binding) o;
            if (b.player.equals(this.player) && b.slot == this.slot && b.cmd.equals(this.cmd)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
