/*
 * Draws a translucent panel near the right edge of the HUD that lists the season, kills, deaths,
 * team, money and platinum. Values come from a cache that updateCache refreshes at most once per
 * Scoreboard.CACHE_DURATION milliseconds; frames in between reuse the cached values. The cache
 * pulls the translated season name, the counts in ClientStatsData, the FTB team name and local
 * currency balances. Drawing depends on the display flags in Scoreboard and on whether an
 * integrated server is running.
 */
package org.torsarel.scoreboard;

import com.mojang.logging.LogUtils;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.scoreboard.api.CurrencyAPI;
import org.torsarel.scoreboard.data.ClientStatsData;
import org.slf4j.Logger;

import oshi.util.tuples.Pair;

import sereneseasons.api.season.ISeasonState;
import sereneseasons.api.season.SeasonHelper;

public class SimpleScoreboardRenderer {
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Null until the first updateCache. That call always happens before the first frame draws,
     * because lastUpdateTime starts at 0.
     */
    private String cachedSeason = null;
    private int cachedKills = 0;
    private int cachedDeaths = 0;
    private String cachedTeam = null;
    private String cachedMoney = null;
    private String cachedPlatinum = null;

    /**
     * Starting at 0 forces a refresh on the first frame: the current epoch time minus 0 exceeds
     * any configured duration, which is at most 100000.
     */
    private long lastUpdateTime = 0;


    @SubscribeEvent
    public void onRenderGameOverlay(RenderGuiEvent.Post event) {
        var minecraft = Minecraft.m_91087_();

        if (minecraft.f_91066_.f_92063_) return;

        // no integrated server means the player is on a remote server
        if(minecraft.m_91092_() == null) {
            if(!Scoreboard.displayOnServer) return;
        } else if(!Scoreboard.displayOnLocal) return;

        if(FMLEnvironment.dist == Dist.DEDICATED_SERVER) return;



        long currentTime = System.currentTimeMillis();
        // The check is strictly greater. With a duration of 1000, a frame 1000 ms after the last
        // update reuses the cache and one at 1001 ms refreshes it. A duration of 0 refreshes on
        // every frame after the clock advances.
        if (currentTime - lastUpdateTime > Scoreboard.CACHE_DURATION) {
            updateCache();
            lastUpdateTime = currentTime;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = minecraft.f_91062_;

        // The configured x counts back from the right edge. For a screen 854 wide, ScoreboardX 150
        // and width 140, the panel runs from 702 to 844.
        int screenWidth = minecraft.m_91268_().m_85445_();
        int x = screenWidth - Scoreboard.x;
        int y = Scoreboard.y;

        List<Component> lines = new ArrayList<>();



        lines.add(Component.m_237115_("scoreboard.scoreboard.title").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
        lines.add(Component.m_237115_("scoreboard.scoreboard.profile_title").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));

        // cachedSeason is already translated text, so it is inserted as a literal rather than as a
        // translation key.
        lines.add(Component.m_237110_("scoreboard.scoreboard.season", Component.m_237113_(cachedSeason).m_130940_(ChatFormatting.YELLOW)).m_130940_(ChatFormatting.WHITE));
        lines.add(Component.m_237110_("scoreboard.scoreboard.kills", Component.m_237113_(String.valueOf(cachedKills)).m_130940_(ChatFormatting.RED)).m_130940_(ChatFormatting.WHITE));
        lines.add(Component.m_237110_("scoreboard.scoreboard.deaths", Component.m_237113_(String.valueOf(cachedDeaths)).m_130940_(ChatFormatting.RED)).m_130940_(ChatFormatting.WHITE));

        lines.add(Component.m_237110_("scoreboard.scoreboard.team", Component.m_237113_(cachedTeam).m_130940_(ChatFormatting.BLUE)).m_130940_(ChatFormatting.WHITE));

        // An empty component adds a blank spacer row between the profile and resources sections.
        lines.add(Component.m_237119_());

        lines.add(Component.m_237115_("scoreboard.scoreboard.resources_title").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD));
        // The translation takes two arguments, the currency symbol and the amount, each coloured
        // separately.
        lines.add(Component.m_237110_("scoreboard.scoreboard.money", Component.m_237113_("$").m_130940_(ChatFormatting.GOLD), Component.m_237113_(cachedMoney).m_130940_(ChatFormatting.GOLD)).m_130940_(ChatFormatting.WHITE));
        lines.add(Component.m_237110_("scoreboard.scoreboard.platinum", Component.m_237113_("✧").m_130940_(ChatFormatting.AQUA), Component.m_237113_(cachedPlatinum).m_130940_(ChatFormatting.AQUA)).m_130940_(ChatFormatting.WHITE));

        int maxWidth = Scoreboard.width;
        // Each row takes font.f_92710_ plus 2 pixels, and 5 pixels of padding are added. With 10
        // rows and f_92710_ equal to 9, that gives 10 * 11 + 5 = 115.
        int height = lines.size() * (font.f_92710_ + 2) + 5;

        // The background extends 2 pixels left of and above the text origin. 0x80000000 is black
        // at half alpha in ARGB, so the world stays visible behind the panel.
        guiGraphics.m_280509_(x - 2, y - 2, x + maxWidth, y + height, 0x80000000);

        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            // Rows use the same step as the height calculation, so the text stays inside the
            // background. Per-segment colours come from the component styles.
            guiGraphics.m_280614_(font, line, x, y + i * (font.f_92710_ + 2), 0xFFFFFF, false);
        }
    }

    /**
     * Refreshes every cached field in one pass. Each getter falls back to "N/A" when the player,
     * the world, the season data or the team is unavailable.
     */
    private void updateCache() {
        if(Torsarel_api.debug_mode){
            if(FMLEnvironment.dist == Dist.CLIENT) LOGGER.info("[Scoreboard] updating data on CLIENT");
            else LOGGER.error("[Scoreboard] updating data on SERVER");
        }

        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] updating data for user: {}", player);

        cachedSeason = getSeason();
        // Kills and deaths come from ClientStatsData, which StatsPacket fills, rather than from
        // the local stats counter.
        cachedKills = getKills();
        cachedDeaths = getDeaths();


        cachedTeam = getFtbTeam();
        // getMoney and getPlatinum return either "N/A" or a balance object, so toString covers
        // both cases.
        cachedMoney = getMoney(player).toString();
        cachedPlatinum = getPlatinum(player).toString();
    }

    private int getKills() {
        return ClientStatsData.getKills();
    }

    private int getDeaths() {
        return ClientStatsData.getDeaths();
    }

    private Pair<Object, Object> getPlayerInfo() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return new Pair<>("N/A", "N/A");
        }
        int kills = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12938_));
        int deaths = player.m_108630_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12935_));
        return new Pair<>(kills, deaths);
    }

    /**
     * Builds the translation key from the season enum name, lowercased with spaces turned into
     * underscores. For example, SUMMER becomes desc.sereneseasons.summer, which the client
     * language then translates.
     */
    private String getSeason() {
        ClientLevel world = Minecraft.m_91087_().f_91073_;
        if(world == null){
            if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] updating data about season failed: world is null");
            return "N/A";
        }

        ISeasonState data = SeasonHelper.getSeasonState(world);
        if(data == null){
            if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] updating data about season failed: data is null");
            return "N/A";
        }

        // Only when both debug and dev modes are on, it logs the key, the raw enum name and the
        // translation result for checking language files.
        if(Torsarel_api.debug_mode && Torsarel_api.dev_mode) {
            var key = "desc.sereneseasons.%s".formatted(data.getSeason().name().toLowerCase().replaceAll(" ", "_"));
            var season = Component.m_237115_(key).getString();
            LOGGER.info("[Scoreboard] trying to get translation for {}, original {},  return: {}", key, data.getSeason().name(), season);
        }

        return Component.m_237115_("desc.sereneseasons.%s".formatted(data.getSeason().name().toLowerCase().replaceAll(" ", "_"))).getString();
    }

    private String getPlayerCoords() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if(player == null) return "N/A";
        return String.format("%d %d %d", (int)player.m_20185_(), (int)player.m_20186_(), (int)player.m_20189_());
    }

    /**
     * Each link of the client-manager chain is checked in turn. The first missing link returns
     * "N/A" instead of throwing.
     */
    private String getFtbTeam() {
        if(FTBTeamsAPI.api() == null) return "N/A";
        if(!FTBTeamsAPI.api().isClientManagerLoaded()) return "N/A";
        if(FTBTeamsAPI.api().getClientManager() == null) return "N/A";
        if(FTBTeamsAPI.api().getClientManager().selfTeam() == null) return "N/A";
        if(FTBTeamsAPI.api().getClientManager().selfTeam().getName() == null) return "N/A";

        return FTBTeamsAPI.api().getClientManager().selfTeam().getName().getString();
    }

    /**
     * The player is only null-checked, which hides the balance before the world is joined. The
     * balance itself comes from CurrencyAPI's local store for the default currency.
     */
    private Object getMoney(LocalPlayer player) {
        if (player == null) {
            return "N/A";
        }
        return CurrencyAPI.getLocalBalance(CurrencyAPI.defaultCurrencyName);
    }

    /**
     * Same pattern as getMoney, but for the "platinum" currency that the Scoreboard constructor
     * registers.
     */
    private Object getPlatinum(LocalPlayer player) {
        if (player == null) {
            return "N/A";
        }
        return CurrencyAPI.getLocalBalance("platinum");
    }


}
