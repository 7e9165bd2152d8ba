// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

/**
 * A class here; Bukkit's Entity is an interface.
 */
public class Entity implements Cloneable {
    private Location location;
    private EntityType type;
    private boolean dead;
    private UUID uniqueId = UUID.randomUUID();
    public Entity(Location location, EntityType type) { this.location = location.clone(); this.type = type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public EntityType getType() { return type; }
    public void remove() { dead = true; }
    public boolean isDead() { return dead; }
    public UUID getUniqueId() { return uniqueId; }
    public Entity copy() throws Exception { return (Entity) clone(); }
}
