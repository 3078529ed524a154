// Stand-in of the game client's API (not the client): the players of the world.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players
{
    // null while not logged in
    public static Player getLocal()
    {
        return Static.getClient().localPlayer;
    }
}
