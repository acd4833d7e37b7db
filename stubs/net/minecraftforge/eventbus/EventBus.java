// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects and classes by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> listeners = new ArrayList<>();

    /**
     * A class registers its static listeners, an object its instance listeners.
     */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                targets.add(statics ? null : target);
                listeners.add(method);
            }
        }
    }

    public boolean post(Event event) {
        for (int i = 0; i < listeners.size(); i++) {
            // Matches only the raw parameter class, so a listener for one registry's Register
            // event gets every Register event; Forge also matches the generic type.
            if (!listeners.get(i).getParameterTypes()[0].isInstance(event))
                continue;
            try {
                listeners.get(i).invoke(targets.get(i), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
        return false;
    }
}
