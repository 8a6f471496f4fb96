/*
 * One shared instance keeps the plug-in's loaded configuration for code without a plug-in
 * reference; setup must run before getConfig, which returns null until then.
 */
package dorleTo;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plug-in's config.yml for KitGUI and kitClick, which have no reference to the plug-in.
 */
public class aConfigManager {
    private static final aConfigManager instance = new aConfigManager();
    private FileConfiguration config;

    public static aConfigManager getInstance(){
        return instance;
    }

    /**
     * Writes the default config.yml into the data folder when it has none, and keeps the plug-in's
     * configuration.
     */
    public void setup(JavaPlugin plugin){
        plugin.saveDefaultConfig();
        // Loading after saveDefaultConfig means a first start reads the default file just written.
        config = plugin.getConfig();
    }

    public FileConfiguration getConfig(){
        return config;
    }
}
