/*
 * Passes every client post-render GUI event to one static SimpleScoreboardRenderer, so the overlay
 * is drawn over the HUD and its cache survives between frames.
 */
package org.torsarel.scoreboard;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Scoreboard.MODID, value = Dist.CLIENT)
public class ClientEvents {
    private static final SimpleScoreboardRenderer renderer = new SimpleScoreboardRenderer();

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        renderer.onRenderGameOverlay(event);
    }
}
