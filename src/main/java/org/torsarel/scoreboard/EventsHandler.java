package org.torsarel.scoreboard;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.scoreboard.api.CurrencyAPI;
import org.slf4j.Logger;

@Mod.EventBusSubscriber
public class EventsHandler {
    /**
     * Static, so it counts across the whole process and is never reset by a server start.
     */
    private static int tickCounter = 0;
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Players whose stats are sent at the end of the tick, once the game has counted the death and kill.
     */
    private static final Set<ServerPlayer> pendingStats = new HashSet<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            pendingStats.forEach(Scoreboard::sendStatsToClient);
            pendingStats.clear();
            tickCounter++;

            // 20 ticks times 60 makes this run once per 1200 END-phase ticks, about one minute at
            // the normal tick rate. Only END is counted, so each tick counts once.
            if (tickCounter >= 20 * 60) {
                tickCounter = 0;

                List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
                for (ServerPlayer player : players) {
                    // Grants one platinum per online player each minute. Both balances are then
                    // mirrored into the vanilla scoreboard objectives.
                    CurrencyAPI.addValue(player, "platinum", 1L);
                    updatePlatinumScoreboard(player);
                    updateMoneyScoreboard(player);
                }
            }
        }
    }

    public static void updateMoneyScoreboard(ServerPlayer player){
        // The cast narrows the balance to int before it reaches the command.
        int money = (int) CurrencyAPI.getValue(player, CurrencyAPI.defaultCurrencyName);
        if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] updateMoneyScoreboard() for {} value: {}", player.m_5446_().getString(), money);

        // The money objective must already exist. It is added in Scoreboard.onServerStarted.
        API.runCommand(API.getCurWorld(), String.format("/scoreboard players set %s money %s", player.m_6302_(), money));
    }

    public static void updatePlatinumScoreboard(ServerPlayer player) {
        int platinum = (int) CurrencyAPI.getValue(player, "platinum");
        if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] updatePlatinumScoreboard() for {} value: {}", player.m_5446_().getString(), platinum);

        API.runCommand(API.getCurWorld(), String.format("/scoreboard players set %s platinum %s", player.m_6302_(), platinum));
    }

    @SubscribeEvent
    public static void onEntityKilled(LivingDeathEvent event){
        if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] onEntityKilled()");

        // Only player deaths are handled. The victim and, when the killer is a player, the killer
        // get fresh stats at the end of the tick, so their HUDs update without a relog. The event
        // fires before the game counts the death and the kill.
        if(event.getEntity() instanceof ServerPlayer player){
            if(Torsarel_api.debug_mode) LOGGER.info("[Scoreboard] onPlayerKilled()");

            pendingStats.add(player);

            DamageSource source = event.getSource();
            Entity killer = source.m_7639_();
            if (killer instanceof ServerPlayer playerKiller) {
                pendingStats.add(playerKiller);
            }
        }
    }
}
