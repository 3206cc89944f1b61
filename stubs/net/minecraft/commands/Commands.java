// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, true); }
    /**
     * Ignores type, which Minecraft's argument builder keeps.
     */
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, false); }
}
