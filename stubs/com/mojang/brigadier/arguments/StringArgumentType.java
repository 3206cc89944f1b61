// Stand-in for Brigadier, which no registry serves.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    /**
     * Stores no type, unlike Brigadier.
     */
    public static StringArgumentType greedyString() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return (String) context.arguments().get(name); }
}
