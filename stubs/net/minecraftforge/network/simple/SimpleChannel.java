// Stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> handlers = new HashMap<>();
    // Set by the host: the server's player of this client.
    public ServerPlayer clientPlayer;

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        handlers.put(type, message -> {
            NetworkEvent.Context context = new NetworkEvent.Context(clientPlayer);
            handler.accept(type.cast(message), () -> context);
        });
    }

    /**
     * Runs the handler directly, skipping encoder and decoder; Forge sends over the connection.
     */
    public void sendToServer(Object message) { handlers.get(message.getClass()).accept(message); }
}
