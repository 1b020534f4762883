// Stand-in for the game's stats registry: the custom stat type and the stats the mod reads.
package net.minecraft.stats;

public class Stats {
    public static final String f_12938_ = "minecraft:player_kills";
    public static final String f_12935_ = "minecraft:deaths";
    public static final StatType f_12988_ = new StatType();

    public static class StatType {
        public String m_12902_(String id) {
            return "minecraft.custom:" + id;
        }
    }
}
