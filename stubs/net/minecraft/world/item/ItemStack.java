// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class ItemStack {
    private final Item item;
    private final int maxDamage;
    private int damage;

    public ItemStack(Item item, int maxDamage) { this.item = item; this.maxDamage = maxDamage; }

    public Item m_41720_() { return item; }
    public int m_41773_() { return damage; }
    public int m_41776_() { return maxDamage; }

    /**
     * Only adds damage; Minecraft's also spares creative players and shrinks broken stacks.
     */
    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= maxDamage) onBroken.accept(entity);
    }
}
