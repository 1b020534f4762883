// Stand-in for a player on the server: his stats and permission level.
package net.minecraft.server.level;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();
    public int permissionLevel;

    public ServerPlayer(String name) {
        super(name);
    }

    public StatsCounter m_8951_() {
        return stats;
    }
}
