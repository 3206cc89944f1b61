// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    public boolean creative, crouching;
    public ItemStack mainHand;
    public Component actionBar;

    public boolean m_7500_() { return creative; }
    public UUID m_20148_() { return uuid; }
    public boolean m_6047_() { return crouching; }
    public ItemStack m_21205_() { return mainHand; }
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
    public void m_21190_(InteractionHand hand) {}
    /**
     * Keeps action-bar text only; chat is dropped.
     */
    public void m_5661_(Component message, boolean onActionBar) { if (onActionBar) actionBar = message; }
}
