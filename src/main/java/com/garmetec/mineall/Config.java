/*
 * Declares the mod's common Forge config spec. A static initializer runs once when the class
 * loads, defines five settings under the "azizsmineall" section, and then builds COMMON_SPEC, so
 * every value handle is assigned before the spec exists.
 */
package com.garmetec.mineall;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static ForgeConfigSpec.IntValue maxBlocks;
    public static ForgeConfigSpec.BooleanValue requireCorrectTool;
    public static ForgeConfigSpec.BooleanValue useDurability;
    public static ForgeConfigSpec.BooleanValue toggleMode;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> enabledBlocks;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.push("azizsmineall");
        // Defaults to 64 and allows 1 to 4096 (256 * 16).
        maxBlocks = b.defineInRange("max_blocks", 64, 1, 256 * 16);
        requireCorrectTool = b.define("require_correct_tool", true);
        useDurability = b.define("use_durability", true);
        toggleMode = b.define("toggle_mode", false);

        enabledBlocks = b.defineList(
                "enabled_blocks",
                List.of(), // empty by default
                o -> o instanceof String
        );
        b.pop();
        COMMON_SPEC = b.build();
    }
}
