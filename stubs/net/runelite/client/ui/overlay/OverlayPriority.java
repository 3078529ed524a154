// Stand-in of the game client's API (not the client): which overlay is drawn over which.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
    LOW
}
