// Stand-in of the game client's API (not the client): a tile counted from the loaded scene's base.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class ScenePoint
{
    private final int x;
    private final int y;

    public ScenePoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public static ScenePoint fromWorld(WorldPoint point)
    {
        WorldPoint base = Static.getClient().sceneBase;
        return new ScenePoint(point.getX() - base.getX(), point.getY() - base.getY());
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
