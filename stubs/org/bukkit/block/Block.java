// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private Location location;
    /**
     * Every block starts as AIR here, rather than taking its type from world terrain.
     */
    private Material type = Material.AIR;
    public Block(Location location) { this.location = location; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location.clone(); }
}
