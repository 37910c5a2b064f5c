package com.prinotor;

import net.neoforged.fml.common.Mod;

/**
 * Wayland Key Fix — Entrypoint
 *
 * All fix logic is in the keyboard and mouse mixins; this class is intentionally minimal.
 */
@Mod(PrinoTorMod.MODID)
public class PrinoTorMod {

    public static final String MODID = "prinotor";
}
