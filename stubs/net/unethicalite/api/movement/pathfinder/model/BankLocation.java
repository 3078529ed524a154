// Stand-in of the game client's API (not the client): the banks of the stand-in world.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public enum BankLocation
{
    WEST_BANK(new WorldArea(3680, 3830, 4, 4, 0)),
    EAST_BANK(new WorldArea(3740, 3800, 6, 4, 0));

    private final WorldArea area;

    BankLocation(WorldArea area)
    {
        this.area = area;
    }

    public WorldArea getArea()
    {
        return area;
    }

    // The bank nearest the local player
    public static BankLocation getNearest()
    {
        WorldPoint player = Players.getLocal().getWorldLocation();
        return Arrays.stream(values())
                .min(Comparator.comparingInt(bank -> bank.area.getCenter().distanceTo(player)))
                .orElseThrow();
    }
}
