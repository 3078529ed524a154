// Stand-in of the game client's API (not the client): stores settings by group and key and answers a
// settings interface with them, or with the interface's defaults.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
    private final Map<String, String> values = new HashMap<>();
    private final EventBus eventBus;

    public ConfigManager(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            if (item == null)
            {
                return method.invoke(this, args);
            }
            String value = values.get(group + "." + item.keyName());
            if (value == null)
            {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                        .unreflectSpecial(method, type)
                        .bindTo(proxy)
                        .invokeWithArguments();
            }
            return parse(method.getReturnType(), value);
        }));
    }

    public void setConfiguration(String group, String key, String value)
    {
        values.put(group + "." + key, value);
        eventBus.post(new ConfigChanged(group, key, value));
    }

    /**
     * Only boolean and enum items are converted from their stored text; any other type gets the
     * raw string, unlike RuneLite, which also parses numbers, colours and more.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Class<?> type, String value)
    {
        if (type == boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<Enum>) type, value);
        }
        return value;
    }
}
