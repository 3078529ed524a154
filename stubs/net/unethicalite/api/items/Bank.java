// Stand-in of the game client's API (not the client): the bank. Its actions are recorded; what it
// and the inventory hold changes only when the example or a test changes it.
package net.unethicalite.api.items;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class Bank
{
    public static boolean isOpen()
    {
        return Static.getClient().bankOpen;
    }

    public static boolean open()
    {
        TileObject booth = TileObjects.getNearest(object -> object.hasAction("Bank"));
        if (booth == null)
        {
            return false;
        }
        booth.interact("Bank");
        return true;
    }

    public static void close()
    {
        Static.getClient().record("Close bank");
    }

    public static void deposit(int id, int amount)
    {
        send("Deposit-" + amount, Static.getClient().inventory, id);
    }

    public static void depositAll(int id)
    {
        send("Deposit-All", Static.getClient().inventory, id);
    }

    public static void withdraw(int id, int amount)
    {
        send("Withdraw-" + amount, Static.getClient().bank, id);
    }

    public static void withdrawAll(int id)
    {
        send("Withdraw-All", Static.getClient().bank, id);
    }

    // Nothing is sent for an item that the side it is taken from does not hold
    private static void send(String action, List<Item> from, int id)
    {
        from.stream()
                .filter(item -> item.getId() == id)
                .findFirst()
                .ifPresent(item -> Static.getClient().record(action + " " + item.getName()));
    }
}
