// Stand-in of the Bukkit API's ItemStack: a material and the meta that names it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of this item's meta, changed only by setItemMeta; null for AIR, which can carry none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        // Nothing is returned, where Bukkit returns whether the meta could be applied.
        this.meta = meta == null ? null : meta.clone();
    }
}
