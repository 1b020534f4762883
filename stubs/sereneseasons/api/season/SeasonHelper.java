// Stand-in for Serene Seasons: the season follows the world's day time, 24 days of 24000 ticks a season.
package sereneseasons.api.season;

import net.minecraft.client.multiplayer.ClientLevel;

public class SeasonHelper {
    public static final long SEASON_TICKS = 24 * 24000L;

    public static ISeasonState getSeasonState(ClientLevel level) {
        return () -> ISeasonState.Season.values()[(int) (level.m_46468_() / SEASON_TICKS % 4)];
    }
}
