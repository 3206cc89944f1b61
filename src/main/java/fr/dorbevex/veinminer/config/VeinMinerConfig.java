/*
 * Declares a Forge config spec holding a single list, customBlocks, which is empty by default and
 * accepts only String entries; CUSTOM_BLOCKS is defined on the builder before build() yields SPEC.
 */
package fr.dorbevex.veinminer.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class VeinMinerConfig {
    // Block ids, as "namespace:path", that mine like ores.
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_BLOCKS;
    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        CUSTOM_BLOCKS = builder.defineList("customBlocks", List.of(), entry -> entry instanceof String);
        SPEC = builder.build();
    }
}
