// Stand-in of the game client's API (not the client): a panel's coloured title; no text draws as blank.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

/**
 * Only keeps its colour and text for tests to read, while RuneLite's TitleComponent draws its text
 * when rendered.
 */
public class TitleComponent implements LayoutableRenderableEntity
{
    private final Color color;
    private final String text;

    private TitleComponent(Color color, String text)
    {
        this.color = color;
        this.text = text;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getText()
    {
        return Objects.toString(text, "");
    }

    @Override
    public Color getColor()
    {
        return color;
    }

    public static class Builder
    {
        private Color color = Color.WHITE;
        private String text;

        public Builder color(Color color)
        {
            this.color = color;
            return this;
        }

        public Builder text(String text)
        {
            this.text = text;
            return this;
        }

        public TitleComponent build()
        {
            return new TitleComponent(color, text);
        }
    }
}
