// Stand-in of the Bukkit API's InventoryClickEvent: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final InventoryView view;
    private final HumanEntity whoClicked;
    private final ItemStack currentItem;
    private final ItemStack cursor;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, HumanEntity whoClicked, ItemStack currentItem, ItemStack cursor) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
        this.cursor = cursor;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /** The item in the clicked slot, or null when the slot is empty. */
    public ItemStack getCurrentItem() {
        // The item is fixed when the event is built, where Bukkit reads the slot from the view on
        // each call.
        return currentItem;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
