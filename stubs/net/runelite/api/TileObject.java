// Stand-in of the game client's API (not the client): an object standing on a tile, such as a tree or a bank booth.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject
{
    private final int id;
    private final String name;
    private final WorldPoint location;
    private final List<String> actions;

    public TileObject(int id, String name, WorldPoint location, String... actions)
    {
        this.id = id;
        this.name = name;
        this.location = location;
        this.actions = Arrays.asList(actions);
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public boolean hasAction(String... names)
    {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action)
    {
        Static.getClient().record(action + " " + name + " at " + location);
    }

    public int distanceTo(Player player)
    {
        return location.distanceTo(player.getWorldLocation());
    }
}
