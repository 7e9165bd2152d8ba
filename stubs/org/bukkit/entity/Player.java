// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private PlayerInventory inventory = new PlayerInventory();
    public Player(Location location) { super(location, EntityType.PLAYER); }
    public PlayerInventory getInventory() { return inventory; }
}
