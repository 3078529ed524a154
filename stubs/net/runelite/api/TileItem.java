// Stand-in of the game client's API (not the client): an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem
{
    private final String name;
    private final WorldPoint location;

    public TileItem(String name, WorldPoint location)
    {
        this.name = name;
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public void interact(String action)
    {
        Static.getClient().record(action + " " + name);
    }
}
