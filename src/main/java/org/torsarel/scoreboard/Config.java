/*
 * Copies the mod's settings from the shared API config into Scoreboard's static fields, which the
 * renderer reads on every frame. Each value is cast straight to boolean or int, so a missing or
 * differently typed value throws.
 */
package org.torsarel.scoreboard;

import com.mojang.logging.LogUtils;

import org.torsarel.torsarel_api.API;
import org.slf4j.Logger;

public class Config {
    public static final Logger LOGGER = LogUtils.getLogger();

    public static void updateValues() {
        Scoreboard.displayOnLocal = (boolean) API.getValue(Scoreboard.MODID+":DisplayInLocal");
        Scoreboard.displayOnServer = (boolean) API.getValue(Scoreboard.MODID+":DisplayOnServer");
        Scoreboard.x = (int) API.getValue(Scoreboard.MODID+":ScoreboardX");
        Scoreboard.y = (int) API.getValue(Scoreboard.MODID+":ScoreboardY");
        Scoreboard.width = (int) API.getValue(Scoreboard.MODID+":ScoreboardWidth");
        // ScoreboardUpdateTime, in milliseconds, becomes the renderer's cache refresh interval.
        Scoreboard.CACHE_DURATION = (int) API.getValue(Scoreboard.MODID+":ScoreboardUpdateTime");

        LOGGER.info("[Scoreboard] config loaded, displayInLocal: {}", Scoreboard.displayOnLocal);
    }
}
