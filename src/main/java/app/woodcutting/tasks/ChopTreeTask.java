/*
 * Reads the tree type and the tick method setting from the injected config anew on every run; a
 * true result makes "Chopping" the manager's current task.
 */
package app.woodcutting.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.woodcutting.SquireWoodcutterConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Chopping", priority = 50)
public class ChopTreeTask extends Task
{
    private final SquireWoodcutterConfig config;

    @Inject
    public ChopTreeTask(SquireWoodcutterConfig config)
    {
        this.config = config;
    }

    /**
     * Plain chopping, while the tick method is off: an idle player chops the nearest tree.
     */
    @Override
    public boolean run()
    {
        if (config.fastTickChop() || Inventory.isFull() || Bank.isOpen())
        {
            return false;
        }

        Player local = Players.getLocal();
        // A moving or animating player is treated as busy and gets no new click.
        if (local == null || local.isMoving() || local.isAnimating())
        {
            return false;
        }

        // Matches by substring: with TEAK, any object whose name contains "Teak tree" counts, and
        // the nearest one is taken.
        TileObject tree = TileObjects.getNearest(object -> object.getName().contains(config.tree().getObjectName()));
        if (tree == null)
        {
            return false;
        }

        tree.interact("Chop down");
        return true;
    }
}
