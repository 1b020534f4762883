// Stand-in for the client's own player.
package net.minecraft.client.player;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final StatsCounter stats;

    public LocalPlayer(String name, StatsCounter stats) {
        super(name);
        // The host passes in the server player's own counter, so stat changes show here at once.
        // The game's client copy waits for a stats packet from the server.
        this.stats = stats;
    }

    public StatsCounter m_108630_() {
        return stats;
    }
}
