/*
 * Records wanted item ids with an amount each, in insertion order, then either checks the
 * inventory against them or, with the bank open, issues the deposits and withdrawals that close
 * the gap. Both paths count inventory entries, never stack quantities.
 */
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

/**
 * The items a plugin wants in the inventory, each in its amount or as a whole stack.
 */
public class InventorySetup
{
    /**
     * An amount of -1 passed to add(id, amount) also means the whole stack.
     */
    private static final int WHOLE_STACK = -1;

    private final Map<Integer, Integer> amounts = new LinkedHashMap<>();

    /**
     * Wants this many of the item; adding an item again sets its amount.
     */
    public void add(int id, int amount)
    {
        amounts.put(id, amount);
    }

    /**
     * Wants the item's whole stack, in any amount.
     */
    public void add(int id)
    {
        amounts.put(id, WHOLE_STACK);
    }

    /**
     * @return whether the inventory holds each wanted item in its amount, and nothing else
     */
    public boolean matchesInventory()
    {
        // Any item whose id is not wanted fails the check at once; an empty setup therefore
        // matches only an empty inventory.
        if (Inventory.contains(item -> !amounts.containsKey(item.getId())))
        {
            return false;
        }

        for (Map.Entry<Integer, Integer> wanted : amounts.entrySet())
        {
            int held = count(wanted.getKey());
            // A whole-stack item needs at least one entry; any other needs the exact count, so a
            // wanted amount of 0 requires the item to be absent.
            if (wanted.getValue() == WHOLE_STACK ? held == 0 : held != wanted.getValue())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * With the bank open: deposits what the setup does not want and withdraws what is missing.
     */
    public void withdraw()
    {
        Inventory.getAll(item -> !amounts.containsKey(item.getId())).stream()
                .map(Item::getId)
                .distinct()
                .forEach(Bank::depositAll);

        for (Map.Entry<Integer, Integer> wanted : amounts.entrySet())
        {
            int id = wanted.getKey();
            int amount = wanted.getValue();
            int held = count(id);
            if (amount == WHOLE_STACK)
            {
                if (held == 0)
                {
                    Bank.withdrawAll(id);
                }
            }
            else if (held < amount)
            {
                Bank.withdraw(id, amount - held);
            }
            else if (held > amount)
            {
                Bank.deposit(id, held - amount);
            }
        }
    }

    private static int count(int id)
    {
        // Counts entries, so a stack in one slot counts as 1.
        return Inventory.getAll(item -> item.getId() == id).size();
    }
}
