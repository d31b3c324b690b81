// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from its x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int w, int h, Component message, double value) {
        super(x, y, w, h, message);
        f_93577_ = value;
    }

    @Override
    protected void onClick(double mx, double my) {
        // No four-pixel margin at each end, unlike Minecraft's slider.
        f_93577_ = Math.min(1, Math.max(0, (mx - x) / width));
        m_5697_();
        m_5695_();
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();
}
