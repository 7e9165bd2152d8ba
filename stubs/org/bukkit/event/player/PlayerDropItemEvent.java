// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Has no cancel state here, though Bukkit's event is cancellable.
 */
public class PlayerDropItemEvent {
    private Player player;
    private Item drop;
    public PlayerDropItemEvent(Player player, Item drop) { this.player = player; this.drop = drop; }
    public Player getPlayer() { return player; }
    public Item getItemDrop() { return drop; }
}
