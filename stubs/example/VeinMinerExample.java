// Example: plays Forge's part on a client with its integrated server, and what a player does.
package example;

import com.mojang.brigadier.CommandDispatcher;

import fr.dorbevex.veinminer.VeinMinerForge;
import fr.dorbevex.veinminer.client.VeinMinerClient;
import fr.dorbevex.veinminer.network.VeinMinerNetwork;

import java.util.ArrayList;

import net.minecraft.client.KeyMapping;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class VeinMinerExample {
    public static final Block IRON_ORE = new Block(new ResourceLocation("minecraft", "iron_ore"), TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores")));
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final RegisterKeyMappingsEvent KEY_MAPPINGS = new RegisterKeyMappingsEvent(new ArrayList<>());

    public static void load() {
        ModLoadingContext.get().modId = VeinMinerForge.MOD_ID;
        new VeinMinerForge();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.register(VeinMinerClient.class);
        MinecraftForge.EVENT_BUS.register(VeinMinerClient.ForgeEvents.class);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(KEY_MAPPINGS);
        // Posted once here; Forge posts this event each time a server starts or reloads its data.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    public static ServerPlayer player(Item tool, int maxDamage, boolean crouching) {
        ServerPlayer player = new ServerPlayer();
        player.mainHand = new ItemStack(tool, maxDamage);
        player.crouching = crouching;
        return player;
    }

    // As in the game: the event, then the block is destroyed with its drops. Returns all drops.
    public static int breakBlock(Level level, BlockPos pos, ServerPlayer player) {
        // The block is always destroyed after the event; Forge lets a listener cancel BreakEvent
        // and keep the block.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
        level.m_46953_(pos, true, player);
        return level.drops.size();
    }

    // Breaks the first block of a row along x.
    public static int mineRow(Block block, int length, ServerPlayer player) {
        Level level = new Level();
        for (int x = 0; x < length; x++) level.blocks.put(new BlockPos(x, 0, 0), new BlockState(block));
        return breakBlock(level, new BlockPos(0, 0, 0), player);
    }

    // The toggle key is the only one registered.
    public static void pressToggleKey(ServerPlayer player) {
        VeinMinerNetwork.INSTANCE.clientPlayer = player;
        KEY_MAPPINGS.keyMappings().forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static int runCommand(String command, int permissionLevel) {
        return DISPATCHER.execute(command, new CommandSourceStack(permissionLevel));
    }

    public static void main(String[] args) {
        load();
        ServerPlayer player = player(new PickaxeItem(), 250, true);
        System.out.println("Sneaking with a pickaxe: " + mineRow(IRON_ORE, 5, player) + " ores dropped, pickaxe damage " + player.mainHand.m_41773_());
        pressToggleKey(player);
        System.out.println("Toggle key: " + player.actionBar);
        runCommand("veinminer add mymod:gem_block", 2);
    }
}
