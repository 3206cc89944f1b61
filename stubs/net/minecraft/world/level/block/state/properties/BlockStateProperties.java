// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final String f_61447_ = "persistent";
}
