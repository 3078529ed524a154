// Stand-in of the game client's API (not the client): the 28 slots of the player's inventory.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
    private static final int SIZE = 28;

    public static Item getFirst(Predicate<Item> filter)
    {
        return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(int... ids)
    {
        return getFirst(withIds(ids));
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return getFirst(filter) != null;
    }

    public static boolean contains(int... ids)
    {
        return getFirst(ids) != null;
    }

    public static List<Item> getAll(Predicate<Item> filter)
    {
        return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
    }

    public static boolean isFull()
    {
        return Static.getClient().inventory.size() >= SIZE;
    }

    public static void dropAll(int... ids)
    {
        getAll(withIds(ids)).forEach(item -> item.interact("Drop"));
    }

    private static Predicate<Item> withIds(int... ids)
    {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }
}
