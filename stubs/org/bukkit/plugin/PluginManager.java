// Stands in for the Bukkit API: keeps listeners and hands each event to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(final Listener listener, final JavaPlugin plugin) {
        // Ignores the plugin, where Bukkit throws IllegalPluginAccessException if it is not
        // enabled.
        listeners.add(listener);
    }

    public void callEvent(final Object event) {
        for (final Listener listener : listeners) {
            // Finds only public handlers and ignores priority and cancellation, unlike Bukkit,
            // which also calls private ones.
            for (final Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}
