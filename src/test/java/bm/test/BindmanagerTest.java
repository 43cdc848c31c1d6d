/*
 * Drives the Bindmanager plugin through the stub server and checks both what senders are told and
 * which bindings the plugin keeps. Each test gets a fresh server, whose constructor loads and
 * enables the plugin. System.out is swapped for a buffer, so every message a sender gets can be
 * read back with said(). Commands go through performCommand, and menu actions are sent as events
 * through the plugin manager. binds() reads the plugin's own list, so tests check its state
 * directly as well as its output.
 */
package bm.test;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class BindmanagerTest {
    /**
     * JUnit Jupiter makes a new test instance per test method by default, so this buffer and steve
     * start fresh in every test.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    Player steve = new Player("Steve", "bm.use.all");

    @BeforeEach
    public void start() throws Exception {
        // Redirected before the server is built, so output printed while the plugin is enabled
        // lands in the buffer too.
        System.setOut(new PrintStream(out));
        server = new Server();
    }

    // what was printed since the last call
    String said() {
        String s = out.toString();
        // Resetting means each call returns only what was printed after the previous call, which
        // lets tests discard setup output by calling said() once.
        out.reset();
        return s;
    }

    ArrayList<Binding> binds() {
        // Works only because the test shares the bm.test package with the plugin's binds field.
        return ((Bindmanager) server.getPlugin()).binds;
    }

    InventoryClickEvent click(int slot, boolean shift) throws Exception {
        // The click targets whatever inventory Steve has open, or his own crafting window when
        // none is open.
        InventoryClickEvent event = new InventoryClickEvent(steve.getOpenInventory(), slot, shift);
        server.getPluginManager().callEvent(event);
        return event;
    }

    void sneakAndLeftClick(boolean sneaking) throws Exception {
        steve.setSneaking(sneaking);
        // The move event carries the new sneaking state before the left click arrives, matching
        // the order the stub server's main uses.
        server.getPluginManager().callEvent(new PlayerMoveEvent(steve));
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_AIR));
    }

    @Test
    public void bind() {
        steve.performCommand("bind spawn 3");
        steve.performCommand("bind time^set^day 5");
        assertEquals("[Steve] spawn has been binded to slot 3\n[Steve] time^set^day has been binded to slot 5\n", said());
        // Only the stored command changes: "time^set^day" is echoed as typed but kept as "TIME SET
        // DAY", with carets turned to spaces and upper case.
        assertEquals(Arrays.asList(new Binding("Steve", 3, "spawn"), new Binding("Steve", 5, "TIME SET DAY")), binds());
    }

    @Test
    public void unbind() {
        steve.performCommand("bind spawn 3");
        steve.performCommand("bind home 4");
        said();
        steve.performCommand("unbind spawn 3");
        assertEquals("[Steve] spawn has been unbinded from slot 3\n", said());
        assertEquals(Arrays.asList(new Binding("Steve", 4, "home")), binds());
    }

    @Test
    public void unbindall() {
        steve.performCommand("bind spawn 3");
        steve.performCommand("bind home 4");
        // Alex's binding sits in the same list, so this checks that unbindall removes only the
        // caller's entries.
        new Player("Alex", "bm.use.all").performCommand("bind home 4");
        said();
        steve.performCommand("unbindall");
        assertEquals("[Steve] All binds have been removed!\n", said());
        assertEquals(Arrays.asList(new Binding("Alex", 4, "home")), binds());
    }

    @Test
    public void menuOpensBySneakingAndLeftClickingTheAir() throws Exception {
        sneakAndLeftClick(true);
        String eggs = "";
        // The menu must hold exactly these items in this order, one per listed value, 18 in all,
        // which is slots 0 to 17; substring(2) strips the leading ", ".
        for (int egg : new int[] {50, 51, 52, 54, 55, 56, 57, 58, 59, 60, 61, 62, 90, 91, 92, 93, 94, 95}) {
            eggs += ", 1 MONSTER_EGG:" + egg;
        }
        assertEquals("Binds", steve.getOpenInventory().getName());
        assertEquals("[" + eggs.substring(2) + "]", Arrays.toString(steve.getOpenInventory().getContents()));
        assertTrue(said().endsWith("[Steve] The Binds Menu has Been Opened!\n"));
        steve.closeInventory();
        sneakAndLeftClick(false);
        // Standing and left-clicking opens nothing, so the open inventory falls back to the
        // player's own window.
        assertEquals("container.crafting", steve.getOpenInventory().getName());
        // A Steve without bm.use.all must not get the menu even when sneaking.
        steve = new Player("Steve");
        sneakAndLeftClick(true);
        assertEquals("container.crafting", steve.getOpenInventory().getName());
    }

    @Test
    public void menuOpensByClickingOutsideTheInventoryWindow() throws Exception {
        // With nothing open, slot -999 lands on Steve's own inventory, and that click alone opens
        // the menu.
        click(-999, false);
        assertEquals("Binds", steve.getOpenInventory().getName());
    }

    @Test
    public void clickInMenuPerformsThePlayersBind() throws Exception {
        new Player("Alex", "bm.use.all").performCommand("bind home 3");
        steve.performCommand("bind spawn 3");
        click(-999, false);
        said();
        assertTrue(click(3, false).isCancelled());
        // Alex's binding on slot 3 is ignored; Steve's "spawn" runs as a command, and the stub
        // server knows only the plugin.yml commands, so it reports it as unknown.
        assertEquals("[Steve] Unknown command: spawn\n", said());
        assertTrue(click(7, true).isCancelled());
        assertEquals("[Steve] This is slot: 7\n", said());
        // Slot 17 is the last menu slot and is cancelled, while slot 18 is outside the menu and
        // goes through.
        assertTrue(click(17, false).isCancelled());
        assertFalse(click(18, false).isCancelled());
    }

    @Test
    public void refusalsAndUsageChangeNothing() {
        steve.performCommand("bind spawn 3");
        said();
        Player alex = new Player("Alex");
        for (String line : new String[] {"bind home 4", "unbind spawn 3", "unbindall"}) {
            alex.performCommand(line);
            assertEquals("[Alex] You do not have the required permissions!\n", said());
        }
        // Each line has one argument too few or too many, and the five usage replies must come in
        // this order.
        for (String line : new String[] {"bind spawn", "bind home 4 5", "unbind spawn", "unbind spawn 3 4", "unbindall now"}) {
            steve.performCommand(line);
        }
        assertEquals("[Steve] Usage: /bind [command] [slot#0-17]\n"
                + "[Steve] Too many args. Usage: /bind [command] [slot#0-17]\n"
                + "[Steve] Usage: /unbind [command] [slot#0-17]\n"
                + "[Steve] Too many args. Usage: /unbind [command] [slot#0-17]\n"
                + "[Steve] Too many args. Usage: /unbindall\n", said());
        server.dispatchCommand(new CommandSender("CONSOLE"), "bind home 4");
        assertEquals("This plugin must be run from a player!\n", said());
        assertEquals(Arrays.asList(new Binding("Steve", 3, "spawn")), binds());
    }
}
