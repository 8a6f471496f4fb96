/*
 * Plugin entry point that, on enable, registers the kit click listener, binds the kitgui command
 * to KitGUI, sets up aConfigManager and saves the config.
 */
package dorleTo;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onEnable(){
        registerEvents();
        getCommand("kitgui").setExecutor(new KitGUI());
        aConfigManager.getInstance().setup(this);
        this.saveConfig();
    }

    public void registerEvents(){
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new kitClick(),this);
    }
}
