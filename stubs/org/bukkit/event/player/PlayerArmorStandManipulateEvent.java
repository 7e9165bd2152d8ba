// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerArmorStandManipulateEvent {
    private Player player;
    private ArmorStand stand;
    private boolean cancelled;
    /**
     * Bukkit's constructor also takes the two items involved and the equipment slot.
     */
    public PlayerArmorStandManipulateEvent(Player player, ArmorStand stand) { this.player = player; this.stand = stand; }
    public Player getPlayer() { return player; }
    public ArmorStand getRightClicked() { return stand; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
