// Stand-in of the Bukkit API's JavaPlugin: what a server hands a plug-in, and its config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

import standin.Server;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private Map<String, Command> commands;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(Server server, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    /** The command of that name if plugin.yml declares it, else null. */
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Copies the jar's config.yml into the data folder when the folder has none. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder's config.yml, loaded on the first call. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // No defaults from the jar's config.yml are attached, unlike Bukkit, so an absent key
            // gives null or 0.
            config = FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        try {
            dataFolder.mkdirs();
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            // A write failure throws here, where Bukkit logs it.
            throw new UncheckedIOException(e);
        }
    }
}
