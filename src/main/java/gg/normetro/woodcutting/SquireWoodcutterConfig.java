/*
 * Settings for the woodcutting plugin, each with a default; the launcher and tests set them as
 * key=value strings, so keys such as pickUpNest in "pickUpNest=true" must match the keyName values
 * here.
 */
package gg.normetro.woodcutting;

import app.woodcutting.tasks.TreeType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squirewoodcutter")
public interface SquireWoodcutterConfig extends Config
{
    @ConfigItem(keyName = "tree", name = "Tree", description = "The tree to chop")
    default TreeType tree()
    {
        // Teak, so the object name searched is "Teak tree" unless set.
        return TreeType.TEAK;
    }

    @ConfigItem(keyName = "bank", name = "Bank", description = "Bank the logs when the inventory is full")
    default boolean bank()
    {
        return false;
    }

    @ConfigItem(keyName = "cutLogs", name = "Fletch logs", description = "Fletch the logs when the inventory is full")
    default boolean cutLogs()
    {
        return false;
    }

    @ConfigItem(keyName = "fastTickChop", name = "Tick method", description = "Chop fast with the tick method")
    default boolean fastTickChop()
    {
        // ChopTreeTask never acts while this is on.
        return false;
    }

    @ConfigItem(keyName = "pickUpNest", name = "Pick up nests", description = "Pick up the birds' nests that fall")
    default boolean pickUpNest()
    {
        return false;
    }
}
