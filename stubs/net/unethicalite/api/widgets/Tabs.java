// Stand-in of the game client's API (not the client): which side panel tab is open.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Tabs
{
    public static boolean isOpen(Tab tab)
    {
        return Static.getClient().openTab == tab;
    }

    public static void open(Tab tab)
    {
        // Only records text, unlike the client API, which actually switches tabs.
        Static.getClient().record("Open tab " + tab);
    }
}
