// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Boolean> values) {
    public BlockState(Block block) { this(block, Map.of()); }

    public boolean m_204336_(TagKey tag) { return List.of(block.tags()).contains(tag); }
    public Block m_60734_() { return block; }
    public boolean m_61138_(String property) { return values.containsKey(property); }
    /**
     * An absent property gives null, where Minecraft throws.
     */
    public Boolean m_61143_(String property) { return values.get(property); }
}
