package dorleTo;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listens for inventory clicks and runs the configured kit command when the clicked item's display
 * name matches a kit's ItemName in the kit menu.
 */
public class kitClick implements Listener {


    /**
     * Bukkit calls this for clicks in every inventory, not only the kit menu, so clicks in a window
     * not titled ChestName are left alone.
     */
    @EventHandler
    private void inventoryClickEvent(InventoryClickEvent event) {
        ItemStack air = new ItemStack(Material.AIR);
        // Stops early when there is no item under the cursor or the item has no display name,
        // because the name checks below need both the item meta and the display name, and when the
        // window is not the kit menu.
        if(event.getCurrentItem() == air
                || event.getCurrentItem() == null
                || event.getCursor() == air
                || event.getCursor() == null
                || !(event.getCurrentItem().hasItemMeta())
                || !(event.getCurrentItem().getItemMeta().hasDisplayName())
                || !event.getView().getTitle().equals(aConfigManager.getInstance().getConfig().getString("ChestName"))) return;
        // getWhoClicked is typed as HumanEntity, and this cast treats the clicker as a Player.
        Player player = (Player) event.getWhoClicked();
        // Names are checked in order a1 to a9 and the first match wins. If two kits share an
        // ItemName, only the lower-numbered kit's command ever runs.
        if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a1.ItemName")))) {
            // Cancelling the click keeps the icon from being taken out of the menu.
            event.setCancelled(true);
            // performCommand runs the command as the player and takes the text without a leading
            // slash, so EssentialsKit should look like "kit starter".
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a1.EssentialsKit"));
            // The menu is closed after the command runs.
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a2.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a2.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a3.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a3.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a4.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a4.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a5.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a5.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a6.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a6.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a7.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a7.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a8.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a8.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&'
                , aConfigManager.getInstance().getConfig().getString("KitOptions.a9.ItemName")))) {
            event.setCancelled(true);
            player.performCommand(aConfigManager.getInstance().getConfig().getString("KitOptions.a9.EssentialsKit"));
            player.closeInventory();
            return;
        }


        else{
            // A named item in the kit menu that matches none of the kits also has its click cancelled.
            event.setCancelled(true);
            System.out.println("else");
            return;
        }
    }
}
