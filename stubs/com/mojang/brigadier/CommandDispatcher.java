// Stand-in for Brigadier, which no registry serves.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) { return execute(roots, input, source, new HashMap<>()); }

    // A literal takes its word, an argument (greedyString) the rest; bad input throws, as in the game.
    private int execute(List<ArgumentBuilder<S>> nodes, String input, S source, Map<String, Object> arguments) {
        for (ArgumentBuilder<S> node : nodes) {
            String word = node.literal ? node.name : input;
            if (!(input + " ").startsWith(word + " ") || !node.requirement.test(source)) continue;
            if (!node.literal) arguments.put(node.name, input);
            String rest = input.substring(word.length()).stripLeading();
            if (!rest.isEmpty()) return execute(node.children, rest, source, arguments);
            if (node.command != null) return node.command.applyAsInt(new CommandContext<>(source, arguments));
        }
        // Failing or unpermitted input throws IllegalArgumentException here, where Brigadier's
        // execute throws CommandSyntaxException.
        throw new IllegalArgumentException("Unknown or incomplete command: " + input);
    }
}
