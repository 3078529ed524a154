// Stand-in of the game client's API (not the client): an item in the inventory or the bank.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item
{
    private final int id;
    private final String name;
    private final List<String> actions;

    public Item(int id, String name, String... actions)
    {
        this.id = id;
        this.name = name;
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

    public boolean hasAction(String... names)
    {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action)
    {
        // Only records a line; the real client sends the action to the game.
        Static.getClient().record(action + " " + name);
    }

    public void useOn(Item other)
    {
        Static.getClient().record("Use " + name + " -> " + other.getName());
    }
}
