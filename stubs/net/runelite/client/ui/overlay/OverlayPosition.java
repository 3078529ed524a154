// Stand-in of the game client's API (not the client): where an overlay sits.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    BOTTOM_LEFT
}
