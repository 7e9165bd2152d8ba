/*
 * Starts and stops the drop plugin around one shared DropListener. On enable it registers that
 * listener and later turns loose item entities in loaded chunks into stand pairs; on disable it
 * turns each linked pair back into a normal dropped item.
 */
package me.soltator.drop;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public DropListener listener = new DropListener();

    public void onEnable() {
        // Runs 20 ticks, a second at normal tick rate, after enabling, by which point the listener
        // below is registered.
        this.getServer().getScheduler().runTaskLater(this, () -> {
            for (World w : Bukkit.getWorlds()) {
                for (Entity ent : w.getEntities()) {
                    if (ent instanceof Item) {
                        Item itemEnt = (Item) ent;
                        ItemStack item = itemEnt.getItemStack();
                        Location loc = itemEnt.getLocation().clone();
                        itemEnt.remove();
                        // loadItem places the pair around the item's own position instead of at a
                        // ground block.
                        if (w.getChunkAt(loc).isLoaded()) listener.loadItem(loc, item);
                    }
                }
            }
        }, 20);
        CM.setupCooldown();

        PluginManager pm = getServer().getPluginManager();
        // This must be the same instance whose link map onDisable reads.
        pm.registerEvents(listener, this);
        Bukkit.getServer().getLogger().info("[NiceDrops] NiceDrops Enabled!!");

    }

    public void onDisable() {
        // Each holder's item is dropped at the holder's position before both stands are removed.
        for (ArmorStand clicker : listener.link.keySet()) {
            ArmorStand holder = listener.link.get(clicker);
            ItemStack item = holder.getEquipment().getItemInHand();
            holder.getWorld().dropItem(holder.getLocation(), item);
            holder.remove();
            clicker.remove();
        }
        Bukkit.getServer().getLogger().info("[NiceDrops] NiceDrops Disabled!!");
    }
}
