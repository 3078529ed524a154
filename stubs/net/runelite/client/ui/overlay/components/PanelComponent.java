// Stand-in of the game client's API (not the client): a box of text lines. Each render draws the
// children and then empties them, as the overlay adds them anew each frame.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
    private static final int LINE_HEIGHT = 16;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public void setBorder(Rectangle border)
    {
        this.border = border;
    }

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public Dimension render(Graphics2D graphics)
    {
        lines.clear();
        int y = border.y;
        for (LayoutableRenderableEntity child : children)
        {
            // Lines sit a fixed 16 pixels apart whatever the font, unlike RuneLite, which lays
            // children out by their measured size.
            y += LINE_HEIGHT;
            graphics.setColor(child.getColor());
            graphics.drawString(child.getText(), border.x, y);
            lines.add(child.getText());
        }
        children.clear();
        return new Dimension(preferredSize.width, y + border.height);
    }

    public List<String> getLines()
    {
        return lines;
    }
}
