// Stand-in for Forge's GUI render event, posted after the game's own HUD.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiEvent {
    public record Post(GuiGraphics getGuiGraphics) {
    }
}
