// Stand-in of the game client's API (not the client): posted when a setting is stored.
package net.runelite.client.events;

public class ConfigChanged
{
    /**
     * Public fields here; RuneLite's ConfigChanged is read through getters.
     */
    public final String group;
    public final String key;
    public final String newValue;

    public ConfigChanged(String group, String key, String newValue)
    {
        this.group = group;
        this.key = key;
        this.newValue = newValue;
    }
}
