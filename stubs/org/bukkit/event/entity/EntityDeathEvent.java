// Bukkit stand-in.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {
    private Entity entity;
    private List<ItemStack> drops;
    /**
     * Takes any Entity here, while Bukkit's constructor requires a LivingEntity.
     */
    public EntityDeathEvent(Entity entity, List<ItemStack> drops) { this.entity = entity; this.drops = drops; }
    public Entity getEntity() { return entity; }
    public List<ItemStack> getDrops() { return drops; }
}
