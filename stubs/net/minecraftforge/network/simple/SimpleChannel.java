// Stand-in for Forge's SimpleChannel: encodes, decodes and hands each message to its handler on the client it is sent to.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor.PacketTarget;

public class SimpleChannel {
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void deliver(Object message) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            @SuppressWarnings("unchecked") M sent = (M) message;
            encoder.accept(sent, buffer);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }

    /**
     * The id is ignored, and codecs are keyed by message class.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    public void send(PacketTarget target, Object message) {
        Codec<?> codec = codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("unregistered message " + message.getClass());
        // Delivery is in-process and only to the local client's player, where Forge sends over the
        // network.
        if (Minecraft.m_91087_().isClientPlayer(target.player())) codec.deliver(message);
    }
}
