// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
    private List<Entity> entities = new ArrayList<>();
    private Map<String, Block> blocks = new HashMap<>();
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z))); }
    public List<Entity> getEntities() { entities.removeIf(Entity::isDead); return new ArrayList<>(entities); }
    public Chunk getChunkAt(Location loc) { return new Chunk(this, loc.getBlockX() >> 4, loc.getBlockZ() >> 4); }
    /**
     * Any type other than PLAYER gives an ArmorStand, whereas Bukkit spawns the requested type and
     * cannot spawn players.
     */
    public Entity spawnEntity(Location loc, EntityType type) { return add(type == EntityType.PLAYER ? new Player(loc) : new ArmorStand(loc)); }
    public Item dropItem(Location loc, ItemStack item) { return add(new Item(loc, item)); }
    public void reloadChunk(Chunk chunk) throws Exception { for (Entity e : chunk.getEntities()) { add(e.copy()); e.remove(); } }
    private <T extends Entity> T add(T entity) { entities.add(entity); return entity; }
}
