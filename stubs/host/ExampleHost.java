// Example host: stands in for Forge's loader and the game (a server, and this client playing on it as a remote server).
package host;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.sixik.sdmeconomy.api.EconomyAPI;
import net.sixik.sdmeconomy.currencies.CustomCurrencies;
import net.sixik.sdmeconomy.currencies.data.CurrencyPlayerData;
import org.torsarel.torsarel_api.API;

public class ExampleHost {
    public static Path gameDir = Path.of("run");
    public static MinecraftServer server;

    public static void main(String[] players) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        boot(gameDir, players);
        server.messages.forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.println(String.join("\n", run(line)));
    }

    // Loads the mod as Forge would, starts a fresh server and logs the players in; the first is this client's.
    public static void boot(Path dir, String... players) throws Exception {
        gameDir = dir;
        FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
        MinecraftForge.EVENT_BUS = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        NetworkRegistry.CHANNELS.clear();
        CustomCurrencies.CURRENCIES.clear();
        CurrencyPlayerData.CLIENT = new CurrencyPlayerData.Client();
        Minecraft.instance = new Minecraft();
        FTBTeamsAPI.clientTeam = null;
        API.CONFIGS.clear();

        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ExampleHost.class.getClassLoader()));
            }
        }
        // Every compiled class under the code-source directory is loaded, and each @Mod class is
        // built through its public no-argument constructor. Forge, by contrast, reads mod metadata
        // and orders mods by dependency.
        for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Each subscriber whose sides include this dist goes on the game event bus whatever
            // its bus setting. Forge puts subscribers marked for the mod bus on the mod's own
            // event bus.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) MinecraftForge.EVENT_BUS.register(type);
        }
        // Only common setup is posted to the mod bus, while Forge on a client also fires client
        // setup and other loading events.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        API.CONFIGS.keySet().forEach(modid -> API.loadConfig(modid, false));

        server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        CurrencyPlayerData.SERVER = new CurrencyPlayerData.Server();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        for (String name : players) {
            ServerPlayer player = new ServerPlayer(name);
            server.m_6846_().m_11314_().add(player);
            if (Minecraft.m_91087_().f_91074_ == null) {
                Minecraft.m_91087_().f_91074_ = new LocalPlayer(name, player.m_8951_());
                Minecraft.m_91087_().f_91073_ = new ClientLevel();
            }
            CurrencyPlayerData.SERVER.createPlayerData(player);
            EconomyAPI.syncPlayer(player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    public static ServerPlayer player(String name) {
        return server.m_6846_().m_11314_().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    // One console line: a command as the console or as NAME, or a word that lets the game act. Returns what it said.
    public static List<String> run(String line) {
        String[] words = line.trim().split(" +");
        Minecraft client = Minecraft.m_91087_();
        int before = server.messages.size();
        switch (words[0]) {
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
                }
            }
            case "kill" -> {
                ServerPlayer victim = player(words[1]), killer = words.length > 2 ? player(words[2]) : null;
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
                victim.m_8951_().increment(Stats.f_12988_.m_12902_(Stats.f_12935_));
                if (killer != null) killer.m_8951_().increment(Stats.f_12988_.m_12902_(Stats.f_12938_));
            }
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
                return graphics.drawn.isEmpty() ? List.of("(no HUD drawn)") : graphics.drawn;
            }
            case "team" -> FTBTeamsAPI.clientTeam = words.length > 1 ? new FTBTeamsAPI.Team(Component.m_237113_(words[1])) : null;
            case "day" -> client.f_91073_.dayTime = Long.parseLong(words[1]) * 24000;
            case "op" -> player(words[1]).permissionLevel = 4;
            case "reload" -> API.CONFIGS.keySet().forEach(modid -> API.loadConfig(modid, true));
            case "screen" -> client.window.scaledWidth = Integer.parseInt(words[1]);
            case "f1" -> client.f_91066_.f_92063_ = !client.f_91066_.f_92063_;
            case "local" -> client.integratedServer = client.integratedServer == null ? server : null;
            default -> {
                if (line.startsWith("/")) server.commands.performPrefixedCommand(server.m_129783_(), line);
                else if (words.length > 1 && words[1].startsWith("/"))
                    server.commands.performPrefixedCommand(new CommandSourceStack(server, player(words[0])), line.substring(words[0].length()).trim());
                else return List.of("unknown word; see the README");
            }
        }
        List<String> said = List.copyOf(server.messages.subList(before, server.messages.size()));
        return said.isEmpty() ? List.of("ok") : said;
    }
}
