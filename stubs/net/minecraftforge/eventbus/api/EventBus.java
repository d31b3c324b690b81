// Stand-in for Forge's event bus: posts each event to the static @SubscribeEvent methods taking it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> c) {
        for (Method m : c.getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(m);
    }

    /**
     * Listeners run in reflection order, with no priority or cancellation handling, unlike Forge's
     * bus.
     */
    public void post(Event e) {
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(e)) continue;
            try {
                m.invoke(null, e);
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException(x);
            }
        }
    }
}
