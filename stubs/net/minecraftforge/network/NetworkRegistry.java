// Stand-in for Forge's network registry: the channels opened, by name.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<String, SimpleChannel> CHANNELS = new HashMap<>();

    /**
     * The version and both accept predicates are ignored, unlike Forge.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel();
        CHANNELS.put(name.toString(), channel);
        return channel;
    }
}
