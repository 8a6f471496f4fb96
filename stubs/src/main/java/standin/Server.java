// Stand-in of a server that hosts the plug-in: it loads the plug-in's jar as a server would, then takes a
// player's or the console's actions from standard input, one a line, and prints what they would see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, User> players = new HashMap<>();
    private final File folder;
    private final PrintStream out;
    private final CommandSender console = message -> print("[console] " + message);

    /** A server whose working folder holds plugins/, printing to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads plugin.yml from the jar (or class folder), creates its main class and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        for (Object command : declared.keySet()) {
            commands.put(command.toString().toLowerCase(), new Command());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // init runs only after the main class is constructed, so its constructor sees no server or
        // data folder, whereas Bukkit's JavaPlugin constructor already sets them.
        plugin.init(this, new File(folder, "plugins/" + name), commands);
        print("Enabling " + name + " " + description.get("version"));
        plugin.onEnable();
    }

    /** One action: "<player> /<command line>", "console <command line>" or "<player> click <slot>". */
    public void run(String line) throws Exception {
        String[] parts = line.trim().split(" ", 2);
        if (parts[0].equals("console")) {
            dispatch(console, parts[1]);
        } else if (parts[1].startsWith("/")) {
            player(parts[0]).performCommand(parts[1].substring(1));
        } else if (parts[1].startsWith("click ")) {
            player(parts[0]).click(Integer.parseInt(parts[1].substring(6).trim()));
        } else {
            print("Unknown action: " + line);
        }
    }

    public User player(String name) {
        return players.computeIfAbsent(name, User::new);
    }

    private boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void print(String text) {
        out.println(text);
    }

    public class User implements Player {
        private final String name;
        private Inventory open;

        User(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            print("[" + name + "] " + message);
        }

        public boolean performCommand(String commandLine) {
            print(name + " issued server command: /" + commandLine);
            return dispatch(this, commandLine);
        }

        public void openInventory(Inventory inventory) {
            // No InventoryOpenEvent is fired here, unlike on a Bukkit server.
            open = inventory;
            print(name + " opened \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                ItemStack item = inventory.getItem(slot);
                if (item != null) {
                    ItemMeta meta = item.getItemMeta();
                    print("  slot " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
                }
            }
        }

        public void closeInventory() {
            // No InventoryCloseEvent is fired here, unlike on a Bukkit server.
            print(name + " closed \"" + open.getTitle() + "\"");
            open = null;
        }

        void click(int slot) throws Exception {
            // The cursor is always empty and an uncancelled click changes no slot, where a Bukkit
            // server would move the item onto the cursor.
            InventoryClickEvent event = new InventoryClickEvent(new InventoryView(open.getTitle()), this, open.getItem(slot), new ItemStack(Material.AIR));
            pluginManager.callEvent(event);
            print(name + " clicked slot " + slot + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
        }
    }

    /** Loads the jar named by the first argument from the working folder, then runs each line of standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
