// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    private List<ItemStack> contents = new ArrayList<>();
    public void addItem(ItemStack... items) { contents.addAll(Arrays.asList(items)); }
    public ItemStack[] getContents() { return contents.toArray(new ItemStack[0]); }
}
