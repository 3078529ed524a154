// Stand-in of the game client's API (not the client): the side panel's tabs that the plugin opens.
package net.unethicalite.api.widgets;

public enum Tab
{
    INVENTORY
}
