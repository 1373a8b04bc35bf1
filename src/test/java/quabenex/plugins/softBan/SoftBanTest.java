/*
 * Runs the soft-ban plug-in end to end through the stub server: each start call boots a fresh
 * server on the given console lines and returns everything it printed, which the tests compare.
 * Listed players are turned away at login with KICK_OTHER and a red message, while addFakeCrash
 * and removeFakeCrash edit that list. Each test gets its own temporary plugins folder.
 */
package quabenex.plugins.softBan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoftBanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // What a new server prints for the typed lines
    private String start(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        Bukkit.main(new String[] {folder.getRoot().getPath()});
        return out.toString();
    }

    @Test
    public void login() throws Exception {
        // Index 0 is the add confirmation, so indexes 1 and 2 are the two logins.
        String[] lines = start("addFakeCrash Alice", "login Alice", "login Carol").split("\n");
        assertTrue(lines[1].startsWith("Alice turned away, KICK_OTHER: §c"));
        assertEquals("Carol joined", lines[2]);
    }

    @Test
    public void addFakeCrash() throws Exception {
        // The as Carol line prints nothing and Carol still joins, so a non-op's attempt neither
        // answers nor lists her.
        assertEquals("§aAlice has been added to the fake crash list.\n§cAlice is already in the fake crash list.\n"
                + "§cUsage: /addFakeCrash <playerName>\nCarol joined\n",
                start("addFakeCrash Alice", "addFakeCrash Alice", "addFakeCrash", "as Carol addFakeCrash Carol", "login Carol"));
    }

    @Test
    public void removeFakeCrash() throws Exception {
        // A split limit of 2 drops the first add confirmation line.
        assertEquals("§aAlice has been removed from the fake crash list.\nAlice joined\n§cAlice is not in the fake crash list.\n"
                + "§cUsage: /removeFakeCrash <playerName>\n", start("addFakeCrash Alice", "removeFakeCrash Alice", "login Alice",
                        "removeFakeCrash Alice", "removeFakeCrash").split("\n", 2)[1]);
    }

    @Test
    public void disableSavesList() throws Exception {
        start("addFakeCrash Bob");
        // A second server on the same folder still turns Bob away.
        assertTrue(start("login Bob").startsWith("Bob turned away"));
    }
}
