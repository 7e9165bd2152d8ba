// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private List<Listener> listeners = new ArrayList<>();
    public JavaPlugin loadPlugin() throws Exception {
        Properties yml = new Properties();
        yml.load(PluginManager.class.getResourceAsStream("/plugin.yml"));
        return (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
    }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Ignores handler priority, which Bukkit uses to order the calls.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) for (Method handler : listener.getClass().getMethods())
            if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) handler.invoke(listener, event);
    }
}
