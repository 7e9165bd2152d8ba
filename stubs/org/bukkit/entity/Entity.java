// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
    private Location location;
    private EntityType type;
    private boolean dead;
    public Entity(Location location, EntityType type) { this.location = location.clone(); this.type = type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public EntityType getType() { return type; }
    public void remove() { dead = true; }
    public boolean isDead() { return dead; }
}
