// Stand-in of the game client's API (not the client): finds the world's tile objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
    public static TileObject getNearest(Predicate<TileObject> filter)
    {
        Player local = Players.getLocal();
        return getAll(filter).stream()
                .min(Comparator.comparingInt(object -> local == null ? 0 : object.distanceTo(local)))
                .orElse(null);
    }

    public static TileObject getNearest(String... names)
    {
        return getNearest(object -> Arrays.asList(names).contains(object.getName()));
    }

    public static List<TileObject> getAll(Predicate<TileObject> filter)
    {
        return Static.getClient().objects.stream().filter(filter).collect(Collectors.toList());
    }
}
