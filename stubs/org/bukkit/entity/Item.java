// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack stack;
    public Item(Location location, ItemStack stack) { super(location, EntityType.DROPPED_ITEM); this.stack = stack; }
    public ItemStack getItemStack() { return stack; }
}
