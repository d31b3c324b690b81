/*
 * Registers client key mappings and decides whether vein mining is active: with no usable activate
 * key, sneaking decides; otherwise toggle mode returns a stored flag and hold mode returns the key
 * mapping's own state.
 */
package com.garmetec.mineall.keybind;

import com.garmetec.mineall.Config;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "azizsmineall", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MineAllKeybind {

    public static KeyMapping MINEALL_KEY;
    public static KeyMapping BLOCKLIST_KEY;
    /**
     * Starts false, so toggle mode stays off until something sets it.
     */
    public static boolean toggleActive = false;

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // The activate key starts with code -1, which isMineAllActive treats as having no key.
        MINEALL_KEY = new KeyMapping("key.azizsmineall.activate", -1, "MineAll");
        BLOCKLIST_KEY = new KeyMapping("key.azizsmineall.blocklist", 79, "MineAll");
        event.register(MINEALL_KEY);
        event.register(BLOCKLIST_KEY);
    }

    public static boolean isMineAllActive(boolean isSneaking) {
        // Also covers calls made before registration, while the field is still null.
        if (MINEALL_KEY == null || MINEALL_KEY.getKey().m_84873_() == -1) return isSneaking;

        if (Config.toggleMode.get()) {
            return toggleActive;
        } else {
            return MINEALL_KEY.m_90857_();
        }
    }
}
