// Stand-in for Minecraft's KeyboardHandler: prints each key event that reaches it.
package net.minecraft.client;

public class KeyboardHandler {
    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        System.out.println("key " + key + " " + scancode + " " + action);
    }
}
