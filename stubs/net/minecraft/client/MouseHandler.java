// Stand-in for Minecraft's MouseHandler: prints each mouse button event that reaches it.
package net.minecraft.client;

public class MouseHandler {
    public void onPress(long window, int button, int action, int modifiers) {
        System.out.println("mouse " + button + " " + action);
    }
}
