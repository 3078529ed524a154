/*
 * Runs ahead of chopping (priority 500 against 50), and since it is not blocking, later tasks
 * still run in the same round.
 */
package app.woodcutting.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDescriptor(name = "Eating food", priority = 500)
public class EatFoodTask extends Task
{
    /**
     * Eats the first food in the inventory when the hitpoints are at or below half their real level.
     */
    @Override
    public boolean run()
    {
        Client client = Static.getClient();
        // Comparing twice the current level with the real one needs no division: with a real level
        // of 10, a current 6 gives 12 > 10 and waits, while 5 gives 10, not above 10, so it eats.
        if (client.getBoostedSkillLevel(Skill.HITPOINTS) * 2 > client.getRealSkillLevel(Skill.HITPOINTS))
        {
            return false;
        }

        Item food = Inventory.getFirst(item -> item.hasAction("Eat"));
        if (food == null)
        {
            return false;
        }

        food.interact("Eat");
        return true;
    }
}
