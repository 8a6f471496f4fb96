// Stand-in of the Bukkit API's InventoryView: the window a player has open, under its title.
package org.bukkit.inventory;

public class InventoryView {
    private final String title;

    public InventoryView(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
