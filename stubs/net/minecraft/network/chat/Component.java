// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component m_237113_(String text) { return new Component(text); }
    public String toString() { return text; }
}
