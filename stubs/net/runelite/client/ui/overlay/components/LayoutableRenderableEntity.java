// Stand-in of the game client's API (not the client): one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

public interface LayoutableRenderableEntity
{
    String getText();

    Color getColor();
}
