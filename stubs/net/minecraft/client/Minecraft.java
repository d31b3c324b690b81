// Stand-in for Minecraft's client: the screen shown, at a fixed GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static Minecraft instance;
    public Screen screen;

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen s) {
        screen = s;
        if (s != null) s.init(this, 400, 400);
    }
}
