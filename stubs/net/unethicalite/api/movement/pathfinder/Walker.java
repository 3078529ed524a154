// Stand-in of the game client's API (not the client): finds tiles to walk to.
package net.unethicalite.api.movement.pathfinder;

import java.util.function.Predicate;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Walker
{
    private static final int SEARCH_RADIUS = 5;

    // Of the tiles around the point that no tile object stands on and that pass the filter, the one nearest the point
    public static WorldPoint nearestWalkableTile(WorldPoint point, Predicate<WorldPoint> filter)
    {
        WorldPoint nearest = null;
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++)
        {
            for (int dy = -SEARCH_RADIUS; dy <= SEARCH_RADIUS; dy++)
            {
                WorldPoint tile = new WorldPoint(point.getX() + dx, point.getY() + dy, point.getPlane());
                boolean free = Static.getClient().objects.stream().noneMatch(object -> object.getWorldLocation().equals(tile));
                if (free && filter.test(tile) && (nearest == null || tile.distanceTo(point) < nearest.distanceTo(point)))
                {
                    nearest = tile;
                }
            }
        }
        return nearest;
    }
}
