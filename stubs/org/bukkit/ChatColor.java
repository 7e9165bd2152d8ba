// Bukkit stand-in.
package org.bukkit;

/**
 * Only AQUA here, unlike Bukkit's full set of colors.
 */
public enum ChatColor {
    AQUA;
    public String toString() { return "\u00a7b"; }
}
