package com.prinotor;

/**
 * Wayland scancode/button guard.
 * Filters two categories of GLFW input when running under Wayland:
 *
 *   1. Scancode < 0 or > MAX_SCANCODE.
 *
 *   2. Mouse button < 0 or > MAX_MOUSE_BUTTON.
 *
 * The Wayland check is done once at class-load time to avoid per-frame cost.
 */
public class FilterUtil {

    /**
     * Holds only static members, so the private constructor keeps it from being instantiated.
     */
    private FilterUtil() {}

    /** True only when the WAYLAND_DISPLAY environment variable is set. */
    public static final boolean IS_WAYLAND =
            System.getenv("WAYLAND_DISPLAY") != null;

    /**
     * Highest scancode let through; anything above this value is filtered.
     */
    public static final int MAX_SCANCODE = 200;

    /**
     * Highest mouse button index let through; anything above is filtered.
     */
    public static final int MAX_MOUSE_BUTTON = 7;

    // -------------------------------------------------------------------------
    // Predicates — used by the Mixin injectors
    // -------------------------------------------------------------------------

    /**
     * Returns true when the scancode is negative or above MAX_SCANCODE.
     */
    public static boolean isInvalidScancode(int scancode) {
        // Both bounds are inclusive: 0 and 200 pass, while -1 and 201 are filtered.
        return scancode < 0 || scancode > MAX_SCANCODE;
    }

    /**
     * Returns true when the button is negative or above MAX_MOUSE_BUTTON.
     */
    public static boolean isInvalidButton(int button) {
        // Buttons 0 through 7 pass; -1 or 8 is filtered.
        return button < 0 || button > MAX_MOUSE_BUTTON;
    }
}
