// Stand-in of the game client (not the game): one in-memory world that the example and the tests set,
// and every action the plugin sends, one line each. Nothing in it changes by itself.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.widgets.Tab;

public class Client
{
    public Player localPlayer;
    public final List<Item> inventory = new ArrayList<>();
    public boolean bankOpen;
    public final List<Item> bank = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<TileItem> groundItems = new ArrayList<>();
    public int plane;
    public int runEnergy;
    public boolean runEnabled;
    public Tab openTab;
    public boolean productionOpen;
    public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
    public WorldPoint sceneBase = new WorldPoint(0, 0, 0);
    public final List<String> actions = new ArrayList<>();

    public int getPlane()
    {
        return plane;
    }

    public int getBoostedSkillLevel(Skill skill)
    {
        // A level never set reads as 1 here; the real client returns the player's actual level.
        return boostedLevels.getOrDefault(skill, 1);
    }

    public int getRealSkillLevel(Skill skill)
    {
        return realLevels.getOrDefault(skill, 1);
    }

    public void record(String action)
    {
        actions.add(action);
    }
}
