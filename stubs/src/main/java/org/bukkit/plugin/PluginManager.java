// Stand-in of the Bukkit API's PluginManager: hands each event to the listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Keeps each of the listener's @EventHandler methods, private ones too. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is unused here, unlike Bukkit, which refuses a plug-in that is not
        // enabled.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /** Calls each kept method whose parameter type the event is. */
    public void callEvent(Object event) throws InvocationTargetException, IllegalAccessException {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                // A handler's exception leaves wrapped in InvocationTargetException, where Bukkit
                // logs it and goes on to the other handlers.
                handler.method().invoke(handler.listener(), event);
            }
        }
    }
}
