// Stand-in of the game client's API (not the client): an overlay that draws its panel's lines.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
    protected final PanelComponent panelComponent = new PanelComponent();
    private OverlayPosition position;
    private OverlayPriority priority;

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }

    public void setPriority(OverlayPriority priority)
    {
        this.priority = priority;
    }

    public Dimension render(Graphics2D graphics)
    {
        return panelComponent.render(graphics);
    }

    // The lines drawn by the last render
    public List<String> getLines()
    {
        return panelComponent.getLines();
    }
}
