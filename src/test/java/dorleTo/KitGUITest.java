/*
 * Runs the built plug-in end to end. Each test makes a fresh Server over a temporary folder, loads
 * target/classes and feeds it action lines. It then compares everything printed with the expected
 * text. run clears the captured output first, so an assertion sees only its own lines' output and
 * never the enable line.
 */
package dorleTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Each job, through the plug-in as the stand-in server loads it from target/classes. */
class KitGUITest {
    /**
     * Expected /kitgui output under the default config.yml: the title and size, then one line per
     * filled slot in slot order, as Server.User.openInventory prints them.
     */
    private static final String MENU = """
            Player1 issued server command: /kitgui
            Player1 opened "Kits" (27 slots)
              slot 10: DIAMOND_SWORD "§aStarter" [§7A sword to begin with, §eClick to claim]
              slot 11: IRON_CHESTPLATE "§bArmour" [§7A full iron set, §eClick to claim]
              slot 12: BOW "§cArcher" [§7A bow and arrows, §eClick to claim]
              slot 13: GOLDEN_APPLE "§6Healer" [§7Golden apples, §eClick to claim]
              slot 14: ENDER_PEARL "§5Traveller" [§7Ender pearls, §eClick to claim]
              slot 15: IRON_PICKAXE "§fMiner" [§7A pickaxe and torches, §eClick to claim]
              slot 16: COOKED_BEEF "§dFood" [§7A stack of steak, §eClick to claim]
              slot 21: SHIELD "§9Guard" [§7A shield, §eClick to claim]
              slot 23: TNT "§4Raider" [§7A little TNT, §eClick to claim]
            """;

    /**
     * The folder is empty for every test, so each test starts with no config.yml and the default
     * is written anew.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /** Enables the plug-in, then runs the lines and gives back what they printed. */
    private String start(String... lines) throws Exception {
        // Calling start twice in one test makes a second server over the same folder, which is how
        // a kept, edited config is seen.
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(new File("target/classes"));
        return run(lines);
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablingWritesTheDefaultConfigAndKeepsOneThatIsThere() throws Exception {
        File config = new File(folder, "plugins/KitGUI/config.yml");
        start();
        assertTrue(Files.readString(config.toPath()).contains("ChestName: Kits"));

        // Changing the title before a second start checks that enabling leaves an existing file as
        // it is.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("ChestName: Kits", "ChestName: Mine"));
        assertEquals(MENU.replace("Kits", "Mine"), start("Player1 /kitgui"));
        assertTrue(Files.readString(config.toPath()).contains("ChestName: Mine"));
    }

    @Test
    void playersKitguiOpensTheMenu() throws Exception {
        assertEquals(MENU, start("Player1 /kitgui"));
    }

    @Test
    void consolesKitguiIsRefused() throws Exception {
        // Console lines take no slash, and Server prefixes console messages with [console].
        assertEquals("[console] Only players can execute this command!\n", start("console kitgui"));
    }

    @Test
    void clickOnAKitRunsItsCommandAndClosesTheMenu() throws Exception {
        start("Player1 /kitgui");
        // The kit's command and the close print before the click result, because Server reports
        // cancellation only after the handlers return; plugin.yml declares no kit command, hence
        // the unknown-command reply.
        assertEquals("""
                Player1 issued server command: /kit archer
                [Player1] Unknown command. Type "/help" for help.
                Player1 closed "Kits"
                Player1 clicked slot 12: cancelled
                """, run("Player1 click 12"));
    }

    @Test
    void clicksOnNoKitRunNothing() throws Exception {
        start("Player1 /kitgui");
        // Slot 0 is empty, so the handler gets a null current item.
        assertEquals("Player1 clicked slot 0: not cancelled\n", run("Player1 click 0"));

        ItemStack renamed = new ItemStack(Material.TNT);
        ItemMeta meta = renamed.getItemMeta();
        meta.setDisplayName("Not a kit");
        renamed.setItemMeta(meta);
        // This renamed TNT matches no kit, and the click is cancelled under the menu's title only.
        for (String title : new String[] {"Kits", "Chest"}) {
            Inventory chest = Bukkit.createInventory(null, 9, title);
            chest.setItem(4, renamed);
            server.player("Player1").openInventory(chest);
            assertEquals("Player1 clicked slot 4: " + (title.equals("Kits") ? "cancelled\n" : "not cancelled\n"), run("Player1 click 4"));
        }
    }
}
