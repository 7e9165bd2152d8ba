// Bukkit stand-in.
package org.bukkit.inventory;

public class EntityEquipment {
    private ItemStack itemInHand, chestplate;
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public ItemStack getChestplate() { return chestplate; }
    public void setChestplate(ItemStack item) { chestplate = item; }
}
