/*
 * Handles the mod's server-side vein mining. Registering in the constructor routes each
 * block-break event to onBlockBreak. That method reads the player's mode from playerModes and
 * checks the held tool and the broken block. It then calls mineVein, which floods out from the
 * broken block through touching blocks of the same kind, breaks them with the tool, and for the
 * axe path also clears nearby leaf blocks. playerModes is static state shared by onBlockBreak and
 * togglePlayerMode, so a mode set through the toggle takes effect on the next break.
 */
package fr.dorbevex.veinminer;

import fr.dorbevex.veinminer.command.VeinMinerCommand;
import fr.dorbevex.veinminer.config.VeinMinerConfig;
import fr.dorbevex.veinminer.network.VeinMinerNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(VeinMinerForge.MOD_ID)
public class VeinMinerForge {
    public static final String MOD_ID = "veinminer";
    /**
     * Cap on extra positions for ore veins; the start block is not counted, so one break can
     * remove up to 65 blocks, while the axe path passes 256 instead.
     */
    private static final int MAX_BLOCKS = 64;
    
    // 0: Sneak only, 1: Always active, 2: Disabled
    private static final Map<UUID, Integer> playerModes = new HashMap<>();

    public VeinMinerForge() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VeinMinerConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * enqueueWork defers the network registration to run on the main thread after parallel setup.
     */
    private void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(VeinMinerNetwork::register);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        VeinMinerCommand.register(event.getDispatcher());
    }

    /**
     * Gate order: a null player or a true m_7500_ ends it, then non-server players, then mode,
     * then tool type; only after all pass does mineVein run.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_7500_()) return;
        
        if (! (player instanceof ServerPlayer serverPlayer)) {
            return; // Server only logic
        } else {
            Level world = (Level) event.getLevel(); // LevelAccessor usually implements Level on server
            BlockPos pos = event.getPos();
            BlockState state = event.getState();

            // Players with no entry in the map get mode 0, and only togglePlayerMode writes
            // entries, which live in memory only.
            int mode = playerModes.getOrDefault(player.m_20148_(), 0); // Default to "Sneak only" (0)

            if (mode == 2) return; // Disabled
            
            // Mode 0: Sneak only. Mode 1: Toggle (Always active)
            if (mode == 0 && !player.m_6047_()) return;

            ItemStack mainHand = player.m_21205_();
            boolean isPickaxe = mainHand.m_41720_() instanceof PickaxeItem;
            boolean isAxe = mainHand.m_41720_() instanceof AxeItem;

            if (!isPickaxe && !isAxe) return;

            // The pickaxe branch is tested first; a pickaxe on a non-ore or an axe on a
            // non-f_13106_ block does nothing.
            if (isPickaxe && isOre(state)) {
                mineVein(world, serverPlayer, pos, state, mainHand, MAX_BLOCKS, false);
            } else if (isAxe && isLog(state)) {
                mineVein(world, serverPlayer, pos, state, mainHand, 256, true); // Higher limit for trees
            }
        }
    }

    /**
     * Checks the forge:ores tag key, then the c:ores key, then whether the block's registry id, as
     * namespace:path text, is an exact entry in the configured custom list, which is reread on
     * each call.
     */
    private boolean isOre(BlockState state) {
        // Simple check: tag or config list
        if (state.m_204336_(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores")))) return true;
        if (state.m_204336_(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("c", "ores")))) return true;
        
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id != null && VeinMinerConfig.CUSTOM_BLOCKS.get().contains(id.toString())) return true;

        return false;
    }

    private boolean isLog(BlockState state) {
        return state.m_204336_(BlockTags.f_13106_);
    }

    /**
     * Returns true on the first f_13106_ block within the radius that is not in brokenLogs, so a
     * leaf next to an untouched tree is kept.
     */
    private boolean hasOtherLogNearby(Level world, BlockPos leafPos, Set<BlockPos> brokenLogs) {
        int radius = 6;
        
        // Check positions within Manhattan distance <= 6 
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keeps only offsets whose distances add up to at most 6: (3, 2, 1) sums to 6
                    // and is checked, (4, 2, 1) sums to 7 and is skipped.
                    if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= radius) {
                        BlockPos checkPos = leafPos.m_7918_(x, y, z);
                        if (!brokenLogs.contains(checkPos) && world.m_8055_(checkPos).m_204336_(BlockTags.f_13106_)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Breadth-first search from startPos; only positions holding the same block as targetState are
     * collected and expanded, so the vein never crosses other blocks. The start block is left to
     * the event's own break.
     */
    private void mineVein(Level world, ServerPlayer player, BlockPos startPos, BlockState targetState, ItemStack tool, int maxBlocks, boolean mineLeaves) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        List<BlockPos> toBreak = new ArrayList<>();
        Set<BlockPos> brokenLogs = new HashSet<>();

        queue.add(startPos);
        visited.add(startPos);
        // The start joins brokenLogs so the leaf search seeds from it and leaves near it are not
        // held back by hasOtherLogNearby, but it is never added to toBreak.
        brokenLogs.add(startPos);

        // Stops once toBreak reaches maxBlocks; positions still queued are dropped. With 64, at
        // most 64 blocks beyond the start are collected.
        while (!queue.isEmpty() && toBreak.size() < maxBlocks) {
            BlockPos current = queue.poll();
            BlockState currentState = world.m_8055_(current);

            // Compares blocks, not full states, so matching blocks with different property values
            // still join the vein.
            if (currentState.m_60734_() == targetState.m_60734_()) {
                if (!current.equals(startPos)) {
                    toBreak.add(current);
                    brokenLogs.add(current);
                }

                // All 27 offsets in -1..1, diagonals included; (0, 0, 0) maps back to current,
                // which visited already holds, so it is not queued again.
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            BlockPos neighbor = current.m_7918_(x, y, z);
                            if (visited.add(neighbor)) {
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
        
        // Leaf logic
        List<BlockPos> leavesToBreak = new ArrayList<>();
        
        // Second breadth-first pass seeded from every collected log; it spreads only through
        // f_13035_ blocks and stops after 512 leaves.
        if (mineLeaves) {
             // Simple leaf search
             Queue<BlockPos> leafQueue = new LinkedList<>(brokenLogs);
             // Seeding the visited set with the logs keeps them from being tested as leaf
             // candidates.
             Set<BlockPos> visitedLeaves = new HashSet<>(brokenLogs);
             int maxLeaves = 512;

             while(!leafQueue.isEmpty() && leavesToBreak.size() < maxLeaves) {
                 BlockPos currentPos = leafQueue.poll();
                 for(int x=-1; x<=1; x++) {
                     for(int y=-1; y<=1; y++) {
                         for(int z=-1; z<=1; z++) {
                             BlockPos neighborPos = currentPos.m_7918_(x,y,z);
                              if (visitedLeaves.add(neighborPos)) {
                                  BlockState neighborState = world.m_8055_(neighborPos);
                                  if (neighborState.m_204336_(BlockTags.f_13035_)) {
                                      // A candidate counts when its state fails the m_61138_ check
                                      // for f_61447_ or its m_61143_ value for that property is
                                      // false; only counted leaves are queued, so the search never
                                      // passes through the others.
                                      if (!neighborState.m_61138_(BlockStateProperties.f_61447_) || !neighborState.m_61143_(BlockStateProperties.f_61447_)) {
                                          leavesToBreak.add(neighborPos);
                                          leafQueue.add(neighborPos);
                                      }
                                  }
                              }
                         }
                     }
                 }
             }
        }

        for (BlockPos pos : toBreak) {
            // When m_41773_ reaches one less than m_41776_, the position is skipped and removed
            // from brokenLogs; the block then counts as another nearby log in hasOtherLogNearby,
            // which keeps leaves around it.
            if (tool.m_41773_() >= tool.m_41776_() - 1) { brokenLogs.remove(pos); continue; }
            
            world.m_46953_(pos, true, player);
            tool.m_41622_(1, player, (p) -> { p.m_21190_(p.m_7655_()); });
        }
        
        // Runs after every log is handled so hasOtherLogNearby sees the final brokenLogs; leaves
        // themselves do not cost tool durability here.
        for (BlockPos pos : leavesToBreak) {
             if (!hasOtherLogNearby(world, pos, brokenLogs)) {
                 world.m_46953_(pos, true, player);
             }
        }
    }

    /**
     * Cycles the mode 0 → 1 → 2 → 0; a player with no entry starts from 0, so the first toggle
     * selects mode 1, and the new name is sent back to the player.
     */
    public static void togglePlayerMode(ServerPlayer player) {
        int current = playerModes.getOrDefault(player.m_20148_(), 0);
        int next = (current + 1) % 3;
        playerModes.put(player.m_20148_(), next);
        
        String modeName = next == 0 ? "Sneak Only" : (next == 1 ? "Always Active" : "Disabled");
        player.m_5661_(Component.m_237113_("VeinMiner mode set to: " + modeName), true);
    }
}
