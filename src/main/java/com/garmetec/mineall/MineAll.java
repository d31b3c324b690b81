/*
 * Registers, as Forge constructs the mod, the common config from Config.COMMON_SPEC and a factory
 * that opens MineAllConfigScreen over the screen it is called from.
 */
package com.garmetec.mineall;

import com.garmetec.mineall.client.MineAllConfigScreen;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod's entry point: registers the common config and the config screen.
 */
@Mod("azizsmineall")
public class MineAll {
    public MineAll() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        // The factory ignores its Minecraft argument and passes only the parent screen on.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new MineAllConfigScreen(parent)));
    }
}
