/*
 * Shows a settings screen whose controls write straight into Config as they change, not when the
 * screen closes. A slider sets the maximum block count on a 1 to 256 scale, and a button flips
 * between toggle and hold mode and relabels itself. OK, or closing the screen, returns to the
 * screen given to the constructor.
 */
package com.garmetec.mineall.client;

import com.garmetec.mineall.Config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Configuration screen for MineAll settings.
 */
public class MineAllConfigScreen extends Screen {
    private final Screen parent;
    private MaxVeinSlider maxVeinSlider;
    private Button toggleModeButton;

    public MineAllConfigScreen(Screen parent) {
        super(Component.m_237115_("gui.azizsmineall.config_title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Horizontal center; the 200-wide widgets start at cx - 100 so they sit centered.
        int cx = this.f_96543_ / 2;

        // max-veins slider
        maxVeinSlider = new MaxVeinSlider(
                cx - 100, 60, 200, 20,
                Config.maxBlocks.get());
        m_142416_(maxVeinSlider);

        // toggle-mode button
        toggleModeButton = Button.m_253074_(
                getModeLabel(),
                b -> {
                    // Saves the flipped mode first, so getModeLabel reads the new state for the
                    // label.
                    Config.toggleMode.set(!Config.toggleMode.get());
                    b.m_93666_(getModeLabel());
                }).m_252987_(cx - 100, 100, 200, 20).m_253136_();
        m_142416_(toggleModeButton);

        // OK button
        m_142416_(Button.m_253074_(
                Component.m_237115_("gui.azizsmineall.ok"),
                b -> m_7379_())
                .m_252987_(cx - 40, this.f_96544_ - 30, 80, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mx, int my, float pt) {
        this.m_280039_(gfx);
        gfx.m_280653_(
                this.f_96547_,
                Component.m_237115_("gui.azizsmineall.config_title"),
                this.f_96543_ / 2, 20,
                0xFFFFFF);
        super.m_88315_(gfx, mx, my, pt);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(parent);
    }

    private Component getModeLabel() {
        boolean mode = Config.toggleMode.get();
        return Component.m_237110_(
                "gui.azizsmineall.mode",
                Component.m_237115_(mode
                        ? "gui.azizsmineall.mode.toggle"
                        : "gui.azizsmineall.mode.hold"));
    }

    // slider logic
    private class MaxVeinSlider extends AbstractSliderButton {
        /**
         * The slider position is the stored count over 256, so 64 gives 0.25. The label is set at
         * once, since the constructor passes empty text.
         */
        public MaxVeinSlider(int x, int y, int w, int h, int current) {
            super(x, y, w, h, Component.m_237113_(""),
                    current / 256.0);
            m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Maps position to a count, so 0.5 gives 128. Positions below 1/256 truncate to 0 and
            // are raised to 1.
            int value = Math.max(1, (int) (this.f_93577_ * 256)); // scale 1-256
            this.m_93666_(Component.m_237110_(
                    "gui.azizsmineall.max_vein", value));
        }

        @Override
        protected void m_5697_() {
            // Uses the same formula as the label, so the saved count matches the shown one.
            Config.maxBlocks.set(Math.max(1, (int) (this.f_93577_ * 256)));
        }
    }
}
