/*
 * Adds the /veinminer add and /veinminer remove commands, which edit the configured custom block
 * list that isOre reads on each block break. Each handler copies the list, changes the copy, sets
 * it back on the config value and saves it, so a change applies to the next break without a
 * restart.
 */
package fr.dorbevex.veinminer.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.dorbevex.veinminer.config.VeinMinerConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class VeinMinerCommand {
    /**
     * The block argument is a greedy string that takes the rest of the input unchecked; isOre
     * matches only entries equal to a registry id written as namespace:path.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("veinminer")
                .requires(source -> source.m_6761_(2)) // Op permission
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("block", StringArgumentType.greedyString())
                                .executes(context -> {
                                    String block = StringArgumentType.getString(context, "block");
                                    List<String> current = new ArrayList<>(VeinMinerConfig.CUSTOM_BLOCKS.get());
                                    // A block already listed leaves the config unchanged, sends no
                                    // message, and still returns 1.
                                    if (!current.contains(block)) {
                                        current.add(block);
                                        VeinMinerConfig.CUSTOM_BLOCKS.set(current);
                                        VeinMinerConfig.CUSTOM_BLOCKS.save();
                                        context.getSource().m_288197_(() -> Component.m_237113_("Added " + block + " to VeinMiner!"), false);
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("block", StringArgumentType.greedyString())
                                .executes(context -> {
                                    String block = StringArgumentType.getString(context, "block");
                                    List<String> current = new ArrayList<>(VeinMinerConfig.CUSTOM_BLOCKS.get());
                                    // remove returns false for a missing entry, so nothing is
                                    // saved and no message is sent, yet the command still returns
                                    // 1.
                                    if (current.remove(block)) {
                                        VeinMinerConfig.CUSTOM_BLOCKS.set(current);
                                        VeinMinerConfig.CUSTOM_BLOCKS.save();
                                        context.getSource().m_288197_(() -> Component.m_237113_("Removed " + block + " from VeinMiner!"), false);
                                    }
                                    return 1;
                                })))
        );
    }
}
