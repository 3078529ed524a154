// Stand-in of the game client's API (not the client): the local player, set by the example and the tests.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * A class with public fields that the example and tests set; in RuneLite, Player is an interface.
 */
public class Player
{
    public WorldPoint location;
    public int animation = -1;
    public boolean moving;

    public Player(WorldPoint location)
    {
        this.location = location;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public WorldArea getWorldArea()
    {
        return new WorldArea(location.getX(), location.getY(), 1, 1, location.getPlane());
    }

    public int getAnimation()
    {
        return animation;
    }

    public boolean isAnimating()
    {
        return animation != -1;
    }

    public boolean isMoving()
    {
        return moving;
    }

    public int distanceTo(TileObject object)
    {
        return location.distanceTo(object.getWorldLocation());
    }

    public int distanceTo(TileItem item)
    {
        return location.distanceTo(item.getWorldLocation());
    }
}
