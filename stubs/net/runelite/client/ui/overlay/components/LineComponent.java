// Stand-in of the game client's API (not the client): a line with a label on the left and a value on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity
{
    private final String left;
    private final String right;

    private LineComponent(String left, String right)
    {
        this.left = left;
        this.right = right;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getText()
    {
        return Objects.toString(left, "") + " " + Objects.toString(right, "");
    }

    @Override
    public Color getColor()
    {
        return Color.WHITE;
    }

    public static class Builder
    {
        private String left;
        private String right;

        public Builder left(String left)
        {
            this.left = left;
            return this;
        }

        public Builder right(String right)
        {
            this.right = right;
            return this;
        }

        public LineComponent build()
        {
            return new LineComponent(left, right);
        }
    }
}
