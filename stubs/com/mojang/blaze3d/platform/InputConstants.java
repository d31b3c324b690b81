// Stand-in for Minecraft's InputConstants: a key by its GLFW code, -1 for none.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int code) {
        public int m_84873_() { return code; }
    }
}
