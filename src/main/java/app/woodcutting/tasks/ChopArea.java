/*
 * Pairs a tree's object id with the 3 by 3 block of tiles centred on that tree; equality and
 * hashing both use the id and the area, so two spots match only when both agree.
 */
package app.woodcutting.tasks;

import java.util.Objects;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * A tree's chopping spot: the tiles where the player stands to chop it.
 */
public class ChopArea
{
    private final int treeId;
    private final WorldArea area;

    public ChopArea(int treeId, WorldArea area)
    {
        this.treeId = treeId;
        this.area = area;
    }

    /**
     * @return the tree's spot: its tile widened by one on each side
     */
    public static ChopArea forObject(TileObject tree)
    {
        WorldPoint tile = tree.getWorldLocation();
        // The corner moves one tile west and one south: a tree at (3706, 3835, 0) gives x 3705 to
        // 3707 and y 3834 to 3836 on plane 0.
        return new ChopArea(tree.getId(), new WorldArea(tile.getX() - 1, tile.getY() - 1, 3, 3, tile.getPlane()));
    }

    public int getTreeId()
    {
        return treeId;
    }

    public WorldArea getArea()
    {
        return area;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ChopArea))
        {
            return false;
        }
        ChopArea chopArea = (ChopArea) other;
        return chopArea.treeId == treeId && chopArea.area.equals(area);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(treeId, area);
    }
}
