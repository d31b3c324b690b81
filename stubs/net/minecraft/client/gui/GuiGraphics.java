// Stand-in for Minecraft's GuiGraphics: writes each thing drawn as a line of text.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) { this.out = out; }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280488_(font, text.getString(), x - font.m_92852_(text) / 2, y, color);
    }

    /**
     * The colour is ignored here, unlike Minecraft's drawString, which draws the text in it.
     */
    public void m_280488_(Font font, String text, int x, int y, int color) { draw("text", text, x, y, ""); }

    public void m_280163_(ResourceLocation image, int x, int y, float u, float v, int w, int h, int tw, int th) {
        draw("image", image.toString(), x, y, " " + w + "x" + h);
    }

    public void m_280480_(ItemStack item, int x, int y) { draw("item", item.id.toString(), x, y, ""); }

    public void draw(String kind, String text, int x, int y, String size) {
        out.println(kind + " \"" + text.replaceAll("\u00a7.", "") + "\" at " + x + "," + y + size);
    }
}
