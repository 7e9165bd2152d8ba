// Bukkit stand-in.
package org.bukkit.util;

public class Vector {
    private double x, y, z;
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static Vector getRandom() { return new Vector(Math.random(), Math.random(), Math.random()); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public Vector setY(double newY) { y = newY; return this; }
}
