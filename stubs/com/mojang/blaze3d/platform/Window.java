// Stand-in for the game window: its scaled width.
package com.mojang.blaze3d.platform;

public class Window {
    public int scaledWidth = 1920;

    public int m_85445_() {
        return scaledWidth;
    }
}
