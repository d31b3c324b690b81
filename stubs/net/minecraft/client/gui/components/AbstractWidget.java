// Stand-in for Minecraft's AbstractWidget: a box with a message that can be drawn and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public void m_252865_(int x) { this.x = x; }
    public void m_253211_(int y) { this.y = y; }
    public void m_93674_(int width) { this.width = width; }
    public void m_93666_(Component message) { this.message = message; }

    protected String text() { return message.getString(); }

    public void m_88315_(GuiGraphics gfx, int mx, int my, float pt) {
        gfx.draw(getClass().getSimpleName(), text(), x, y, " " + width + "x" + height);
    }

    /**
     * The button is ignored here, unlike Minecraft, which reacts only to the left button on an
     * active, visible widget.
     */
    public boolean m_6375_(double mx, double my, int button) {
        if (mx < x || my < y || mx >= x + width || my >= y + height) return false;
        onClick(mx, my);
        return true;
    }

    protected void onClick(double mx, double my) {}

    public void charTyped(char c) {}
}
