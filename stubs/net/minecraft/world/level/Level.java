// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new BlockState(new Block(new ResourceLocation("minecraft", "air")));
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<BlockState> drops = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    /**
     * Records the state as one drop; Minecraft spawns loot as item entities.
     */
    public void m_46953_(BlockPos pos, boolean drop, Player entity) {
        BlockState state = blocks.remove(pos);
        if (state != null && drop) drops.add(state);
    }
}
