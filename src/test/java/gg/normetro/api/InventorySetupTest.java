/*
 * Checks InventorySetup against the shared client's inventory and bank lists; each bank call shows
 * up as one line in the client's actions list.
 */
package gg.normetro.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.Test;

class InventorySetupTest
{
    private static final Item KNIFE = new Item(946, "Knife");
    private static final Item HERB = new Item(249, "Guam leaf");
    private static final Item TAR = new Item(1939, "Swamp tar");
    private static final Item LOGS = new Item(6333, "Teak logs");

    private final Client world = new Client();
    private final InventorySetup setup = new InventorySetup();

    InventorySetupTest()
    {
        // JUnit makes a new instance per test, so each test installs its own empty world.
        Static.setClient(world);
    }

    @Test
    void matchesOnlyTheWantedItemsInTheirAmounts()
    {
        assertTrue(setup.matchesInventory());
        world.inventory.add(KNIFE);
        assertFalse(setup.matchesInventory());

        setup.add(946, 1);
        setup.add(1939);
        assertFalse(setup.matchesInventory());
        world.inventory.add(TAR);
        assertTrue(setup.matchesInventory());

        world.inventory.add(KNIFE);
        // A second knife makes 2 held against 1 wanted; re-adding the knife with 2 replaces the
        // amount, which then matches.
        assertFalse(setup.matchesInventory());
        setup.add(946, 2);
        assertTrue(setup.matchesInventory());
    }

    @Test
    void withdrawDepositsExtrasAndWithdrawsWhatIsMissing()
    {
        world.inventory.addAll(List.of(KNIFE, KNIFE, LOGS, LOGS));
        world.bank.addAll(List.of(HERB, TAR));
        setup.add(946, 1);
        setup.add(249, 2);
        setup.add(1939);
        setup.withdraw();
        // The unwanted logs go first, then the setup's order: 2 knives held against 1 gives
        // Deposit-1, no herbs against 2 gives Withdraw-2, and no tar gives Withdraw-All.
        assertEquals(List.of("Deposit-All Teak logs", "Deposit-1 Knife", "Withdraw-2 Guam leaf", "Withdraw-All Swamp tar"),
                world.actions);
    }
}
