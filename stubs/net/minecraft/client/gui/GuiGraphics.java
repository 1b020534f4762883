// Stand-in for the game's GuiGraphics: records what a frame drew, so a host can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        drawn.add(String.format("text %d,%d: %s", x, y, text.getString()));
    }
}
