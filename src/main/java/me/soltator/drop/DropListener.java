/*
 * Replaces dropped item entities with pairs of invisible, gravity-less armor stands that display
 * the item, and hands the item back to a player who clicks the pair. Player drops, death drops and
 * loose items in loading chunks all go through createItem, which spawns the pair and records it in
 * the shared link map. Clicks, stand deaths and chunk reloads look stands up in that map, so a
 * pair must be registered there to be picked up, cleaned up or relinked.
 */
package me.soltator.drop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class DropListener implements Listener {
    /**
     * Scans straight down from the block the location is in, starting with that block itself, and
     * returns the first one that is not air; a player at Y 64.7 over stone at Y 63 yields the
     * stone. Returns null when every block down to Y 0 is air, and callers then keep the normal
     * item drop.
     */
    public Block highestBlockBelow(Location loc) {
        for (int i = loc.getBlockY(); i >= 0; i--) {
            Location loc2 = loc.clone();
            loc2.setY(i);
            if (!(loc2.getBlock().getType() == Material.AIR)) {
                return loc2.getBlock();
            }
        }
        return null;
    }

    /**
     * Maps each clicker stand, which shows the name and takes clicks, to its holder stand, which
     * carries the item.
     */
    public HashMap<ArmorStand, ArmorStand> link = new HashMap<>();

    @EventHandler
    public void chunkLoadEvent(ChunkLoadEvent event) {
        // Loose item entities in the loading chunk are swapped for a stand pair at their own
        // position.
        for (Entity ent : event.getChunk().getEntities()) {
            if (ent instanceof Item) {
                Item itemEnt = (Item) ent;
                ItemStack item = itemEnt.getItemStack();
                Location loc = itemEnt.getLocation().clone();
                itemEnt.remove();
                createItem(loc, item);
            }
            // A stand that loads again is a new object: it takes the old one's place in the link map.
            if (ent instanceof ArmorStand) {
                // Iterates a copy of the keys because entries are replaced inside the loop;
                // matching is by UUID since the reloaded stand is a different object from the one
                // stored.
                for (ArmorStand clicker : new ArrayList<>(link.keySet())) {
                    if (clicker.getUniqueId().equals(ent.getUniqueId())) {
                        link.put((ArmorStand) ent, link.remove(clicker));
                    } else if (link.get(clicker).getUniqueId().equals(ent.getUniqueId())) {
                        link.put(clicker, (ArmorStand) ent);
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void createItem(Location loc, ItemStack item) {
        // Two invisible armor stands: the holder carries the item, the clicker shows the name
        Location loc1 = loc.clone();
        // Subtracting -1 on X moves the holder one block toward +X and 0.4 down; for a block at
        // (10, 63, 5) the holder spawns at (11, 62.6, 5) and the clicker at (10.1, 63, 5.4).
        loc1.subtract(-1, 0.4, 0);
        ArmorStand holder = (ArmorStand) loc.getWorld().spawnEntity(loc1, EntityType.ARMOR_STAND);

        holder.setCollidable(false);
        holder.setGravity(false);
        holder.setVisible(false);
        holder.setArms(false);
        holder.setCanPickupItems(false);
        holder.setBodyPose(new EulerAngle(0d, 0d, 0d));
        holder.setHeadPose(new EulerAngle(0d, 0d, 0d));
        holder.setLeftArmPose(new EulerAngle(0d, 0d, 5d));
        holder.setRightArmPose(new EulerAngle(0d, 0d, 7.9d));
        holder.getEquipment().setItemInHand(item);
        holder.setInvulnerable(true);
        holder.setBasePlate(false);

        Location loc2 = loc.clone();
        loc2.subtract(-0.1, 0, -0.4);
        ArmorStand clicker = (ArmorStand) loc.getWorld().spawnEntity(loc2, EntityType.ARMOR_STAND);
        clicker.setCollidable(false);
        clicker.setGravity(false);
        clicker.setVisible(false);
        clicker.setCanPickupItems(false);
        clicker.setInvulnerable(true);

        holder.setArms(true);

        clicker.setBasePlate(false);
        // Chestplates go in the clicker's hand with a raised arm pose; every other item is put in
        // the clicker's chest slot, so the name stand wears the item too.
        if (item.getType().toString().contains("CHESTPLATE")) {
            clicker.getEquipment().setItemInHand(item);
            clicker.setRightArmPose(new EulerAngle(0d, 5d, 12.3d));
        } else {
            clicker.getEquipment().setChestplate(item);
        }
        clicker.setCustomNameVisible(true);

        clicker.setBodyPose(new EulerAngle(0d, 2d, 0d));
        // Uses the item's display name in aqua when it has one, otherwise the material name with
        // underscores turned into spaces, so DIAMOND_SWORD shows as DIAMOND SWORD.
        clicker.setCustomName(item.getItemMeta().hasDisplayName() ? ChatColor.AQUA + item.getItemMeta().getDisplayName()
                : item.getType().toString().replaceAll("_", " "));
        // This entry is what lets onInteract, despawnEvent and chunkLoadEvent find the pair.
        link.put(clicker, holder);
    }

    @SuppressWarnings({"deprecation", "Duplicates"})
    public void loadItem(Location loc, ItemStack item) {
        // Zeroes yaw and pitch on the caller's own Location, not a copy, so both stands spawn with
        // the same fixed facing.
        loc.setYaw(0);
        loc.setPitch(0);
        ArmorStand holder;
        ArmorStand clicker;
        Location loc1 = loc.clone();
        // Same layout as createItem but about one block lower and with no X shift for the clicker:
        // the holder sits 1.4 and the clicker 1.3 below the given location.
        loc1.subtract(-1, 1.4, 0);
        holder = (ArmorStand) loc.getWorld().spawnEntity(loc1, EntityType.ARMOR_STAND);
        holder.setSwimming(true);
        holder.setCollidable(false);
        holder.setGravity(false);
        holder.setVisible(false);
        holder.setArms(false);
        holder.setCanPickupItems(false);
        holder.setBodyPose(new EulerAngle(0d, 0d, 0d));
        holder.setHeadPose(new EulerAngle(0d, 0d, 0d));
        holder.setLeftArmPose(new EulerAngle(0d, 0d, 5d));
        holder.setRightArmPose(new EulerAngle(0d, 0d, 7.9d));
        holder.getEquipment().setItemInHand(item);
        holder.setInvulnerable(true);
        holder.setBasePlate(false);

        Location loc2 = loc.clone();
        loc2.subtract(0, 1.3, -0.4);
        clicker = (ArmorStand) loc.getWorld().spawnEntity(loc2, EntityType.ARMOR_STAND);
        clicker.setCollidable(false);
        clicker.setGravity(false);
        clicker.setVisible(false);
        clicker.setCanPickupItems(false);
        clicker.setInvulnerable(true);
        clicker.setBasePlate(false);
        if (item.getType().toString().contains("CHESTPLATE")) {
            clicker.getEquipment().setItemInHand(item);
            clicker.setRightArmPose(new EulerAngle(0d, 5d, 12.3d));
        } else {
            clicker.getEquipment().setChestplate(item);
        }
        clicker.setCustomNameVisible(true);

        clicker.setBodyPose(new EulerAngle(0d, 2d, 0d));
        clicker.setCustomName(item.getItemMeta().hasDisplayName() ? ChatColor.AQUA + item.getItemMeta().getDisplayName()
                : item.getType().toString().replaceAll("_", " "));
        link.put(clicker, holder);
    }

    @EventHandler
    public void despawnEvent(EntityDeathEvent event) {
        // Killing either stand of a pair removes its partner and the map entry, so no half of a
        // pair is left behind.
        if (event.getEntity().getType() == EntityType.ARMOR_STAND) {
            if (link.containsKey(event.getEntity()) || link.containsValue(event.getEntity())) {
                if (link.containsKey(event.getEntity())) {
                    link.get(event.getEntity()).remove();
                    link.remove(event.getEntity());
                } else {
                    // Holders are values, so the owning clicker is found by scanning keys with
                    // identity comparison; the break right after removing is needed because
                    // continuing to iterate the key set after a removal would throw
                    // ConcurrentModificationException.
                    for (ArmorStand clicker : link.keySet()) {
                        if (link.get(clicker) == event.getEntity()) {
                            clicker.remove();
                            link.remove(clicker);
                            break;
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void itemSpawn(EntitySpawnEvent event) {
    }

    @SuppressWarnings("Duplicates")
    @EventHandler
    public void onInteract(PlayerArmorStandManipulateEvent e) {
        // Holders can never be manipulated, so their item cannot be taken off directly.
        if (link.containsValue(e.getRightClicked())) {
            e.setCancelled(true);
            return;
        }
        // Stands without equipment behave normally; any other stand is protected from manipulation
        // even if it is not in the map.
        if (e.getRightClicked().getEquipment() == null) {
            return;
        }
        e.setCancelled(true);
        if (link.containsKey(e.getRightClicked())) {
            // The holder's item is read before the stands are removed, then both stands and the
            // entry go and the player receives the item.
            ItemStack item = link.get(e.getRightClicked()).getEquipment().getItemInHand();
            link.get(e.getRightClicked()).remove();
            e.getRightClicked().remove();
            link.remove(e.getRightClicked());
            // What does not fit in the inventory drops at the player's feet.
            for (ItemStack left : e.getPlayer().getInventory().addItem(item).values()) {
                e.getPlayer().getWorld().dropItem(e.getPlayer().getLocation(), left);
            }
        }
    }

    @EventHandler
    public void onDropItem(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        // The ground is looked up before touching the drop; over pure air the vanilla item stays
        // as dropped.
        Block block = highestBlockBelow(player.getLocation());
        ItemStack i = e.getItemDrop().getItemStack();
        if (block == null) {
            return;
        }
        // The stack was taken before the entity is removed, and the stand pair shows that stack at
        // the ground block.
        e.getItemDrop().remove();
        createItem(block.getLocation(), i);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player player = e.getEntity();
        Block block = highestBlockBelow(player.getLocation());
        if(block == null) return;
        List<ItemStack> items = e.getDrops();

        if (e.getEntity().getType() == EntityType.PLAYER) {
            for (ItemStack i : items) {
                Location location = block.getLocation();
                // Vector.getRandom gives components between 0 and 1, so after scaling by 5 and
                // zeroing Y each drop lands 0 to 5 blocks toward +X and +Z; a random (0.2, 0.9,
                // 0.6) gives an offset of (1, 0, 3). block.getLocation returns a new Location each
                // time, so offsets do not add up across items.
                location.add(Vector.getRandom().multiply(5).setY(0));
                createItem(location, i);
            }
            // items is the drop list itself, so this empties it and the player leaves no ordinary
            // drops beside the stand pairs.
            e.getDrops().removeAll(items);
        }

    }
}
