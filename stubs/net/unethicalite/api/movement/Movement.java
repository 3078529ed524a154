// Stand-in of the game client's API (not the client): walking and running. Each order is recorded
// with the world tile it names; the player does not move by itself.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement
{
    public static boolean shouldWalk()
    {
        Player local = Players.getLocal();
        return local != null && !local.isMoving();
    }

    public static void walkTo(WorldPoint destination)
    {
        Static.getClient().record("Walk to " + destination);
    }

    public static void setDestination(WorldPoint destination)
    {
        Static.getClient().record("Set destination " + destination);
    }

    public static void setDestination(int sceneX, int sceneY)
    {
        Client client = Static.getClient();
        WorldPoint base = client.sceneBase;
        setDestination(new WorldPoint(base.getX() + sceneX, base.getY() + sceneY, client.getPlane()));
    }

    public static boolean isRunEnabled()
    {
        return Static.getClient().runEnabled;
    }

    public static int getRunEnergy()
    {
        return Static.getClient().runEnergy;
    }

    public static void toggleRun()
    {
        Static.getClient().record("Toggle run");
    }
}
