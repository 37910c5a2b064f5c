package com.prinotor.mixin;

import com.mojang.logging.LogUtils;
import com.prinotor.FilterUtil;

import net.minecraft.client.KeyboardHandler;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts KeyboardHandler#keyPress.
 *
 * Under Wayland, key events whose scancode is outside [0, MAX_SCANCODE] are
 * dropped before the original method body runs.
 * Otherwise the event passes through unchanged.
 */
@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {

    @Unique
    private static final Logger LOG = LogUtils.getLogger();

    // ------------------------------------------------------------------
    // keyPress(long window, int key, int scancode, int action, int mods)
    // ------------------------------------------------------------------
    @Inject(
        method = "keyPress",
        at = @At("HEAD"),
        cancellable = true
    )
    private void prinotor$filterInvalidScancode(
            long window, int key, int scancode, int action, int modifiers,
            CallbackInfo ci
    ) {
        // Off Wayland the scancode is never checked, so every key event reaches the original
        // method.
        if (!FilterUtil.IS_WAYLAND) return;

        if (FilterUtil.isInvalidScancode(scancode)) {
            LOG.debug("[PrinoTor] Filtered invalid scancode {} (key={}, action={})",
                    scancode, key, action);
            // Cancelling at HEAD skips the whole original body, so the game never sees this key
            // event; this needs cancellable = true above.
            ci.cancel();
        }
    }
}
