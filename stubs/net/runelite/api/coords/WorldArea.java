// Stand-in of the game client's API (not the client): a rectangle of tiles on one plane.
package net.runelite.api.coords;

import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;

public class WorldArea
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int plane;

    public WorldArea(int x, int y, int width, int height, int plane)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public boolean contains(WorldPoint point)
    {
        return point.getPlane() == plane
                && point.getX() >= x && point.getX() < x + width
                && point.getY() >= y && point.getY() < y + height;
    }

    public boolean contains(Player player)
    {
        return contains(player.getWorldLocation());
    }

    public WorldPoint getCenter()
    {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }

    public WorldPoint getRandom()
    {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return new WorldPoint(x + random.nextInt(width), y + random.nextInt(height), plane);
    }

    // The area's tile nearest the local player
    public WorldPoint getNearest()
    {
        WorldPoint player = Players.getLocal().getWorldLocation();
        return new WorldPoint(
                Math.max(x, Math.min(player.getX(), x + width - 1)),
                Math.max(y, Math.min(player.getY(), y + height - 1)),
                plane
        );
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof WorldArea))
        {
            return false;
        }
        WorldArea area = (WorldArea) other;
        return area.x == x && area.y == y && area.width == width && area.height == height && area.plane == plane;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(x, y, width, height, plane);
    }
}
