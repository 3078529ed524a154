// Stand-in of the game client's API (not the client): the make-x window.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Production
{
    public static boolean isOpen()
    {
        return Static.getClient().productionOpen;
    }

    public static void choosePreviousOption()
    {
        Static.getClient().record("Make previous option");
    }
}
