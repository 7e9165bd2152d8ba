// Bukkit stand-in.
package org.bukkit;

import java.util.List;

public class Bukkit {
    private static Server server;
    /**
     * Replaces any earlier server, whereas Bukkit throws when one is already set.
     */
    public static void setServer(Server newServer) { server = newServer; }
    public static Server getServer() { return server; }
    public static List<World> getWorlds() { return server.getWorlds(); }
}
