/*
 * Holds one static map from UUID to Long, which stays null until setupCooldown puts an empty
 * HashMap in it.
 */
package me.soltator.drop;

import java.util.HashMap;
import java.util.UUID;

// Cooldown manager.
public class CM {
    public static HashMap<UUID, Long> cooldowns;

    public static void setupCooldown() {
        cooldowns = new HashMap<>();
    }
}
