// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Chunk {
    private World world;
    private int x, z;
    Chunk(World world, int x, int z) { this.world = world; this.x = x; this.z = z; }
    /**
     * Always true here; Bukkit reports whether the chunk is actually loaded.
     */
    public boolean isLoaded() { return true; }
    public Entity[] getEntities() {
        return world.getEntities().stream().filter(e -> e.getLocation().getBlockX() >> 4 == x && e.getLocation().getBlockZ() >> 4 == z).toArray(Entity[]::new);
    }
}
