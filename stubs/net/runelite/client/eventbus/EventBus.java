// Stand-in of the game client's API (not the client): hands each posted event to the @Subscribe methods
// of the registered objects (their class and its superclasses) that take its type.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus
{
    private static final Logger log = LoggerFactory.getLogger(EventBus.class);

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void register(Object object)
    {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass())
        {
            for (Method method : type.getDeclaredMethods())
            {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(object, methods);
    }

    public void unregister(Object object)
    {
        subscribers.remove(object);
    }

    // A handler that throws is logged, and the others still get the event
    public void post(Object event)
    {
        for (Map.Entry<Object, List<Method>> subscriber : subscribers.entrySet())
        {
            for (Method method : subscriber.getValue())
            {
                if (!method.getParameterTypes()[0].isInstance(event))
                {
                    continue;
                }
                try
                {
                    method.invoke(subscriber.getKey(), event);
                }
                catch (ReflectiveOperationException e)
                {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    log.warn("{} failed: {}", method.getName(), cause.toString());
                }
            }
        }
    }
}
