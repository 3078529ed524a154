// Stand-in of the game client's API (not the client): a tile of the world.
package net.runelite.api.coords;

import java.util.Arrays;
import java.util.Objects;

public class WorldPoint
{
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }

    // In tiles, diagonal steps counting one; a tile on another plane is out of reach
    public int distanceTo(WorldPoint other)
    {
        if (other.plane != plane)
        {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public boolean isInArea(WorldArea... areas)
    {
        return Arrays.stream(areas).anyMatch(area -> area.contains(this));
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof WorldPoint))
        {
            return false;
        }
        WorldPoint point = (WorldPoint) other;
        return point.x == x && point.y == y && point.plane == plane;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(x, y, plane);
    }

    /**
     * Prints "(x, y, plane)", unlike RuneLite's WorldPoint, which prints as WorldPoint(x=…, y=…,
     * plane=…); recorded orders that name a tile carry this form.
     */
    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
