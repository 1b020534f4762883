/*
 * Sets up the mod. It registers its config entries with the shared API and reloads them into
 * static fields on config load and reload. It opens a network channel that carries death and
 * player-kill counts to clients, and it creates the money and platinum scoreboard objectives when
 * the server starts. Stats are pushed to a player on login and whenever EventsHandler calls
 * sendStatsToClient. The channel exists only after common setup has run, so no send may happen
 * before then.
 */
package org.torsarel.scoreboard;

import com.mojang.logging.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.sixik.sdmeconomy.currencies.CustomCurrencies;

import org.torsarel.torsarel_api.API;
import org.torsarel.torsarel_api.LoaderCompat;
import org.torsarel.torsarel_api.data.ConfigParam;
import org.torsarel.scoreboard.data.StatsPacket;
import org.torsarel.scoreboard.types.PlatinumSellerType;
import org.slf4j.Logger;

@Mod(Scoreboard.MODID)
public class Scoreboard {
    public static final String MODID = "scoreboard";
    /**
     * Null until onCommonSetup runs, so calling sendStatsToClient earlier throws a
     * NullPointerException.
     */
    private static SimpleChannel CHANNEL;
    /**
     * These defaults hold only until Config.updateValues overwrites them from the loaded config.
     */
    public static boolean displayOnLocal = false;
    public static boolean displayOnServer = true;
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Offset from the right screen edge, not from the left. With a screen 854 wide and the default
     * 150, the renderer starts text at 704.
     */
    public static int x;
    public static int y;
    public static int width;
    /**
     * Milliseconds between renderer cache refreshes. It is 500 until the config loads, whose
     * default is 1000.
     */
    public static int CACHE_DURATION = 500;


    public Scoreboard() {
        LOGGER.info("[Scoreboard] init.");
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::onCommonSetup);

        modEventBus.addListener(this::onConfigLoaded);
        modEventBus.addListener(this::onConfigReLoaded);

        // Registers this instance's @SubscribeEvent methods, onPlayerLogin and onServerStarted, on
        // the game event bus. The listeners above go on the separate mod bus.
        MinecraftForge.EVENT_BUS.register(this);
        createConfig();

        // The name "platinum" must match the one used for balance reads, the platinum objective
        // and CurrencyAPI.addValue.
        CustomCurrencies.CURRENCIES.put("platinum", PlatinumSellerType::new);
    }

    /**
     * A LinkedHashMap keeps the entries in insertion order. Config.updateValues reads each key
     * back with MODID and a colon as a prefix, so a renamed key here must be renamed there too.
     */
    private void createConfig() {
        Map<String, ConfigParam> configParams = new LinkedHashMap<>();

        configParams.put("DisplayInLocal",
            new ConfigParam(Boolean.class, "Display scoreboard on local world (required for testing, don't enable it)", false, null, null));

        configParams.put("DisplayOnServer",
            new ConfigParam(Boolean.class, "Display scoreboard on servers. (on every server, disable it if you are planning to play not on official server)", true, null, null));

        configParams.put("ScoreboardX",
            new ConfigParam(Integer.class, "Horizontal pos of scoreboard (screenWidth - value)", 150, 0, 10_000));

        configParams.put("ScoreboardY",
            new ConfigParam(Integer.class, "Vertical pos of scoreboard", 100, 0, 10_000));

        configParams.put("ScoreboardWidth",
            new ConfigParam(Integer.class, "Width of scoreboard", 140, 0, 10_000));

        configParams.put("ScoreboardUpdateTime",
            new ConfigParam(Integer.class, "Define time between scoreboard data update (in milli seconds, default 1000ms:1s)", 1000, 0, 100_000));

        API.createConfig(MODID, "Scoreboard", configParams);
    }

    /**
     * Config events fire for every mod's config, so only this mod id triggers a reload of the
     * static fields.
     */
    public void onConfigLoaded(ModConfigEvent.Loading event){
        if (event.getConfig().getModId().equals(MODID)) {
            LOGGER.info("[Scoreboard] ModConfigHandler: onLoad()");
            Config.updateValues();
        }
    }

    public void onConfigReLoaded(ModConfigEvent.Reloading event){
        if (event.getConfig().getModId().equals(MODID)) {
            LOGGER.info("[Scoreboard] ModConfigHandler: onReload()");
            Config.updateValues();
        }
    }



    private void onCommonSetup(final FMLCommonSetupEvent event) {
        // The channel is named from MODID and "stats" at version "1.0.0". Both acceptance
        // predicates return true, so a peer with any version string is accepted.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                LoaderCompat.createResourceLocation(MODID, "stats"),
                () -> "1.0.0",
                s -> true,
                s -> true
        );
        // Message id 0. StatsPacket is encoded by toBytes, decoded by its constructor and
        // processed by handle.
        CHANNEL.registerMessage(0, StatsPacket.class, StatsPacket::toBytes, StatsPacket::new, StatsPacket::handle);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendStatsToClient(player);
        }
    }

    /**
     * The first stat read is passed as deaths and the second as playerKills, which matches
     * StatsPacket's constructor order. The packet goes only to this player.
     */
    public static void sendStatsToClient(ServerPlayer player) {
        StatsCounter stats = player.m_8951_();
        int deaths = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12935_));
        int playerKills = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12938_));

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new StatsPacket(deaths, playerKills));
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        LOGGER.info("[Scoreboard] onServerStarted()");

        // Adds the two objectives that EventsHandler fills with "scoreboard players set". Both use
        // the same criterion string and run at the level that the server call returns.
        API.runCommand(event.getServer().m_129783_(), "/scoreboard objectives add platinum minecraft.broken:minecraft.raw_gold");
        API.runCommand(event.getServer().m_129783_(), "/scoreboard objectives add money minecraft.broken:minecraft.raw_gold");
    }

}
