// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    private List<ItemStack> contents = new ArrayList<>();
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) if (contents.size() < 36) contents.add(items[i]); else left.put(i, items[i]);
        return left;
    }
    /**
     * Gives only the filled slots; Bukkit returns every slot, with null for empty ones.
     */
    public ItemStack[] getContents() { return contents.toArray(new ItemStack[0]); }
}
