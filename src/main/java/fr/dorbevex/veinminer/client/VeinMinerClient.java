/*
 * Registers a V key binding on the client and, at the end of each client tick, sends one
 * TogglePacket to the server for each time m_90859_ reports true. The key mapping must be
 * registered through the mod bus event, while the tick listener sits on the Forge bus, hence the
 * two subscriber classes.
 */
package fr.dorbevex.veinminer.client;

import fr.dorbevex.veinminer.VeinMinerForge;
import fr.dorbevex.veinminer.network.VeinMinerNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = VeinMinerForge.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class VeinMinerClient {
    public static final KeyMapping TOGGLE_KEY = new KeyMapping("key.veinminer.toggle", 
        GLFW.GLFW_KEY_V, "category.veinminer");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_KEY);
    }

    @Mod.EventBusSubscriber(modid = VeinMinerForge.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            
            // Looping rather than a single if sends one packet for every true result of m_90859_
            // within the tick.
            while (TOGGLE_KEY.m_90859_()) {
                VeinMinerNetwork.INSTANCE.sendToServer(new VeinMinerNetwork.TogglePacket());
            }
        }
    }
}
