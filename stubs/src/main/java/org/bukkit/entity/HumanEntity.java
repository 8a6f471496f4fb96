// Stand-in of the Bukkit API's HumanEntity: only the inventory calls that the plug-in makes.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {
    void openInventory(Inventory inventory);

    void closeInventory();
}
