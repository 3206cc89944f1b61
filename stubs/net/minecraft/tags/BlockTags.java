// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class BlockTags {
    public static final TagKey f_13106_ = new TagKey(Registries.f_256747_, new ResourceLocation("minecraft", "logs"));
    public static final TagKey f_13035_ = new TagKey(Registries.f_256747_, new ResourceLocation("minecraft", "leaves"));
}
