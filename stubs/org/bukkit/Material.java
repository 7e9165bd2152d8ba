// Bukkit stand-in.
package org.bukkit;

/**
 * Only six constants, far fewer than in Bukkit.
 */
public enum Material { AIR, STONE, APPLE, GOLDEN_APPLE, DIAMOND_SWORD, IRON_CHESTPLATE }
