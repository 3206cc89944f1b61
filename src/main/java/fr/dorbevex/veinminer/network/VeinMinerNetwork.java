/*
 * Creates the mod's SimpleChannel and its one message, a toggle request that carries no data. Both
 * sides offer protocol "1" and accept only that exact string. register() must run before anything
 * is sent: it gives TogglePacket id 0, an encoder that writes nothing and a decoder that builds a
 * fresh packet.
 */
package fr.dorbevex.veinminer.network;

import fr.dorbevex.veinminer.VeinMinerForge;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class VeinMinerNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(VeinMinerForge.MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, TogglePacket.class, (packet, buf) -> {}, buf -> new TogglePacket(), TogglePacket::handle);
    }

    // Sent for each press of the toggle key; it carries no data.
    public static class TogglePacket {
        public static void handle(TogglePacket packet, Supplier<NetworkEvent.Context> context) {
            // enqueueWork moves the toggle off the network thread onto the main thread, and
            // getSender names the player whose mode is switched.
            context.get().enqueueWork(() -> VeinMinerForge.togglePlayerMode(context.get().getSender()));
            context.get().setPacketHandled(true);
        }
    }
}
