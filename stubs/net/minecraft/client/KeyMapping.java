// Stand-in for Minecraft's KeyMapping: a named key, whether it is down and its unread presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name;
    public final String category;
    private InputConstants.Key key;
    private boolean down;
    private int clicks;

    /**
     * Registers nothing, unlike Minecraft, whose constructor adds each mapping to static lookup
     * maps.
     */
    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.category = category;
        bind(key);
    }

    public InputConstants.Key getKey() { return key; }

    public void bind(int code) { key = new InputConstants.Key(code); }

    public void press(boolean pressed) {
        down = pressed;
        if (pressed) clicks++;
    }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
