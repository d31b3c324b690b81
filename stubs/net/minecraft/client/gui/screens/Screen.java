// Stand-in for Minecraft's Screen: its widgets, the one clicked last holding the focus.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft f_96541_;
    protected int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {}

    public void init(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new Font();
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics gfx, int mx, int my, float pt) {
        for (AbstractWidget w : widgets) w.m_88315_(gfx, mx, my, pt);
    }

    /**
     * Draws nothing here, unlike Minecraft, which fills the background.
     */
    public void m_280039_(GuiGraphics gfx) {}

    public void m_7379_() { f_96541_.m_91152_(null); }

    public void click(double mx, double my) {
        focused = null;
        for (AbstractWidget w : List.copyOf(widgets))
            if (w.m_6375_(mx, my, 0)) {
                focused = w;
                return;
            }
    }

    public void type(String text) {
        for (char c : text.toCharArray()) if (focused != null) focused.charTyped(c);
    }

    public void keyPressed(int key) {
        // Escape closes without checking shouldCloseOnEsc and other keys do nothing, unlike
        // Minecraft's Screen.
        if (key == 256) m_7379_();
    }
}
