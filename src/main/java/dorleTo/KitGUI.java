/*
 * Builds the kit selection chest from configuration each time the command runs, then opens it for
 * the player who ran it. For each of the nine entries KitOptions.a1 to a9, it creates an item from
 * the entry's Item material, sets the display name from ItemName and two lore lines from Lore1 and
 * Lore2, then places the item at the entry's Slot. All values are read from aConfigManager on
 * every run rather than kept here. kitClick recognises a click on one of these items only by
 * comparing its display name with the same translated ItemName, and the window title with
 * ChestName, so these keys must stay in step across both classes.
 */
package dorleTo;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitGUI implements Listener, CommandExecutor{
    /**
     * Holds the most recently built menu. Main registers a single KitGUI for the command, so each
     * run replaces this value for every player rather than keeping one menu per player.
     */
    public Inventory kitGUI;
    /**
     * Returns true on both paths, so Bukkit never shows the command's usage text, whether the
     * sender was turned away or the menu was opened.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        // Only a Player can have an inventory opened for it, so any other sender, such as the
        // console, gets a message and nothing is built.
        if(!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command!");
            return true;
        }else {
                // translateAlternateColorCodes turns each '&' followed by a valid colour or format
                // code into the section-sign code the client renders, so an ItemName of &aIron Kit
                // shows as green Iron Kit. kitClick applies the same translation before comparing,
                // which is what lets a clicked item's name match.
                String a1displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a1.ItemName"));
                // Item must be a material name that Material.matchMaterial resolves, such as
                // DIAMOND_SWORD, because the ItemStack is built directly from its result.
                ItemStack kit1 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a1.Item")));
                // Every kit gets exactly two lore lines shown under its name, Lore1 first and then
                // Lore2.
                ArrayList<String> kit1Lore = new ArrayList<>();
                kit1Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a1.Lore1")));
                kit1Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a1.Lore2")));
                // The name and lore set on kit1Meta reach kit1 through the setItemMeta call below,
                // so that call must stay after both are set.
                ItemMeta kit1Meta = kit1.getItemMeta();
                kit1Meta.setLore(kit1Lore);
                kit1Meta.setDisplayName(a1displayName);
                kit1.setItemMeta(kit1Meta);

                // Kits a2 to a9 repeat the same steps with their own KitOptions keys. Adding a kit
                // needs its own block here, a setItem line below and a matching branch in
                // kitClick.
                String a2displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a2.ItemName"));
                ItemStack kit2 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a2.Item")));
                ArrayList<String> kit2Lore = new ArrayList<>();
                kit2Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a2.Lore1")));
                kit2Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a2.Lore2")));
                ItemMeta kit2Meta = kit2.getItemMeta();
                kit2Meta.setLore(kit2Lore);
                kit2Meta.setDisplayName(a2displayName);
                kit2.setItemMeta(kit2Meta);

                String a3displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a3.ItemName"));
                ItemStack kit3 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a3.Item")));
                ItemMeta kit3Meta = kit3.getItemMeta();
                ArrayList<String> kit3Lore = new ArrayList<>();
                kit3Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a3.Lore1")));
                kit3Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a3.Lore2")));
                kit3Meta.setLore(kit3Lore);
                kit3Meta.setDisplayName(a3displayName);
                kit3.setItemMeta(kit3Meta);

                String a4displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a4.ItemName"));
                ItemStack kit4 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a4.Item")));
                ItemMeta kit4Meta = kit4.getItemMeta();
                ArrayList<String> kit4Lore = new ArrayList<>();
                kit4Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a4.Lore1")));
                kit4Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a4.Lore2")));
                kit4Meta.setLore(kit4Lore);
                kit4Meta.setDisplayName(a4displayName);
                kit4.setItemMeta(kit4Meta);

                String a5displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a5.ItemName"));
                ItemStack kit5 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a5.Item")));
                ItemMeta kit5Meta = kit5.getItemMeta();
                ArrayList<String> kit5Lore = new ArrayList<>();
                kit5Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a5.Lore1")));
                kit5Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a5.Lore2")));
                kit5Meta.setLore(kit5Lore);
                kit5Meta.setDisplayName(a5displayName);
                kit5.setItemMeta(kit5Meta);

                String a6displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a6.ItemName"));
                ItemStack kit6 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a6.Item")));
                ItemMeta kit6Meta = kit6.getItemMeta();
                ArrayList<String> kit6Lore = new ArrayList<>();
                kit6Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a6.Lore1")));
                kit6Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a6.Lore2")));
                kit6Meta.setLore(kit6Lore);
                kit6Meta.setDisplayName(a6displayName);
                kit6.setItemMeta(kit6Meta);

                String a7displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a7.ItemName"));
                ItemStack kit7 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a7.Item")));
                ItemMeta kit7Meta = kit7.getItemMeta();
                ArrayList<String> kit7Lore = new ArrayList<>();
                kit7Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a7.Lore1")));
                kit7Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a7.Lore2")));
                kit7Meta.setLore(kit7Lore);
                kit7Meta.setDisplayName(a7displayName);
                kit7.setItemMeta(kit7Meta);

                String a8displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a8.ItemName"));
                ItemStack kit8 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a8.Item")));
                ItemMeta kit8Meta = kit8.getItemMeta();
                ArrayList<String> kit8Lore = new ArrayList<>();
                kit8Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a8.Lore1")));
                kit8Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a8.Lore2")));
                kit8Meta.setLore(kit8Lore);
                kit8Meta.setDisplayName(a8displayName);
                kit8.setItemMeta(kit8Meta);

                String a9displayName = ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a9.ItemName"));
                ItemStack kit9 = new ItemStack(Material.matchMaterial(aConfigManager.getInstance().getConfig().getString("KitOptions.a9.Item")));
                ItemMeta kit9Meta = kit9.getItemMeta();
                ArrayList<String> kit9Lore = new ArrayList<>();
                kit9Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a9.Lore1")));
                kit9Lore.add(ChatColor.translateAlternateColorCodes('&'
                        , aConfigManager.getInstance().getConfig().getString("KitOptions.a9.Lore2")));
                kit9Meta.setLore(kit9Lore);
                kit9Meta.setDisplayName(a9displayName);
                kit9.setItemMeta(kit9Meta);

                // This cast cannot fail, because the check above already returned for every sender
                // that is not a Player.
                Player player = (Player)sender;
                // Slots is the chest size, and Bukkit requires a multiple of 9, such as 27 for
                // three rows. ChestName is passed without '&' translation, and kitClick compares
                // the open window's title against the same untranslated string, so translating it
                // only here would stop clicks from being recognised.
                kitGUI = Bukkit.createInventory(null,aConfigManager.getInstance().getConfig().getInt("Slots")
                        ,aConfigManager.getInstance().getConfig().getString("ChestName"));
                // Each Slot is a zero-based index that must be below Slots. If two kits share a
                // slot, the later call wins: with a1 and a2 both at 0, only the a2 item is shown.
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a1.Slot"),kit1);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a2.Slot"),kit2);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a3.Slot"),kit3);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a4.Slot"),kit4);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a5.Slot"),kit5);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a6.Slot"),kit6);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a7.Slot"),kit7);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a8.Slot"),kit8);
                kitGUI.setItem(aConfigManager.getInstance().getConfig().getInt("KitOptions.a9.Slot"),kit9);
                // Clicks in the opened menu are handled by kitClick, which cancels them, runs the
                // matching kit's configured command and closes the menu.
                player.openInventory(kitGUI);
        }
    return true;
    }

}
