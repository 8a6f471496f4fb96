// Stand-in of the Bukkit API's Bukkit class: only the inventory factory that the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    public static Inventory createInventory(Object holder, int size, String title) {
        // The holder is dropped and the size goes unchecked, where Bukkit throws unless the size
        // is a multiple of 9.
        return new Inventory(size, title);
    }
}
