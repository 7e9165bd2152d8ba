// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;
    /**
     * Returns nothing here, while Bukkit returns a BukkitTask.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, now + delay); }
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Runnable task : new ArrayList<>(tasks.keySet())) if (tasks.get(task) <= now) { tasks.remove(task); task.run(); }
        }
    }
}
