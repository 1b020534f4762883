// Stand-in for the game's per-player stat counts.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    private final Map<String, Integer> values = new HashMap<>();

    public int m_13015_(String stat) {
        return values.getOrDefault(stat, 0);
    }

    /**
     * Always adds one, unlike Minecraft's increment, which takes an amount.
     */
    public void increment(String stat) {
        values.merge(stat, 1, Integer::sum);
    }
}
