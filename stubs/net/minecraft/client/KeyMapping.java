// Stand-in for Minecraft.
package net.minecraft.client;

public class KeyMapping {
    private int clicks;

    /**
     * Arguments are ignored, unlike Minecraft.
     */
    public KeyMapping(String name, int key, String category) {}

    public void click() { clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
