/*
 * Injects at the head of MouseHandler's onPress and asks FilterUtil both whether the session is
 * Wayland and whether the button index is out of range, dropping such presses with a debug log.
 */
package com.prinotor.mixin;

import com.mojang.logging.LogUtils;
import com.prinotor.FilterUtil;

import net.minecraft.client.MouseHandler;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts MouseHandler#onPress — the mouse-button dispatch point.
 *
 * Under Wayland, events whose button is outside [0, MAX_MOUSE_BUTTON] are
 * dropped before the original method body runs.
 */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    @Unique
    private static final Logger LOG = LogUtils.getLogger();

    @Inject(
        method = "onPress",
        at = @At("HEAD"),
        cancellable = true
    )
    private void prinotor$filterInvalidButton(
            long window, int button, int action, int modifiers,
            CallbackInfo ci
    ) {
        // The Wayland flag is read once when FilterUtil loads, so outside Wayland every press
        // reaches onPress unchanged.
        if (!FilterUtil.IS_WAYLAND) return;

        // With MAX_MOUSE_BUTTON at 7, button 8 or -1 is cancelled while button 7 passes.
        if (FilterUtil.isInvalidButton(button)) {
            LOG.debug("[PrinoTor] Filtered invalid mouse button {} (action={})",
                    button, action);
            // Cancelling at HEAD skips the entire original onPress body for this event.
            ci.cancel();
        }
    }
}
