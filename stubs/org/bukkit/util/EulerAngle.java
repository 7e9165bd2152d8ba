// Bukkit stand-in.
package org.bukkit.util;

public class EulerAngle {
    /**
     * Discards the angles, which Bukkit stores.
     */
    public EulerAngle(double x, double y, double z) {}
}
