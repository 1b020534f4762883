// Stand-in for the maker's library: TOML config files with defaults and comments, and running commands on the server.
package org.torsarel.torsarel_api;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.torsarel.torsarel_api.data.ConfigParam;

public class API {
    private static final Logger LOGGER = LoggerFactory.getLogger(API.class);
    private record ModFile(String title, Map<String, ConfigParam> params, Path path) {
    }
    public static final Map<String, ModFile> CONFIGS = new LinkedHashMap<>();
    private static final Map<String, Object> VALUES = new HashMap<>();

    public static void createConfig(String modid, String title, Map<String, ConfigParam> params) {
        Path path = ExampleHost.gameDir.resolve("config/" + modid + ".toml");
        CONFIGS.put(modid, new ModFile(title, params, path));
        if (Files.exists(path)) return;
        path.getParent().toFile().mkdirs();
        try (CommentedFileConfig file = CommentedFileConfig.builder(path).preserveInsertionOrder().build()) {
            params.forEach((key, param) -> {
                file.set(List.of(title, key), param.defaultValue());
                file.setComment(List.of(title, key), param.comment());
            });
            file.save();
        }
    }

    // Reads a mod's config file, then posts that mod's config event. A missing, mistyped or out-of-range value takes its default.
    public static void loadConfig(String modid, boolean reloading) {
        ModFile config = CONFIGS.get(modid);
        try (CommentedFileConfig file = CommentedFileConfig.of(config.path())) {
            file.load();
            config.params().forEach((key, param) -> {
                Object value = file.get(List.of(config.title(), key));
                boolean valid = param.type().isInstance(value)
                        && (param.min() == null || ((Number) value).doubleValue() >= param.min().doubleValue())
                        && (param.max() == null || ((Number) value).doubleValue() <= param.max().doubleValue());
                if (!valid && value != null) LOGGER.warn("{}:{} = {} is not valid, using {}", modid, key, value, param.defaultValue());
                VALUES.put(modid + ":" + key, valid ? value : param.defaultValue());
            });
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(reloading ? new ModConfigEvent.Reloading(modid) : new ModConfigEvent.Loading(modid));
    }

    public static Object getValue(String key) {
        return VALUES.get(key);
    }

    public static void runCommand(CommandSourceStack source, String command) {
        source.server.commands.performPrefixedCommand(source, command);
    }

    public static CommandSourceStack getCurWorld() {
        return ServerLifecycleHooks.getCurrentServer().m_129783_();
    }
}
