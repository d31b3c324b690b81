// Stand-in for Minecraft's EditBox: a text value that typed characters extend, told to a responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /**
     * No 32-character limit or filter here, unlike Minecraft's setValue.
     */
    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }

    public String m_94155_() { return value; }

    @Override
    protected String text() { return value; }

    @Override
    public void charTyped(char c) { m_94144_(value + c); }
}
