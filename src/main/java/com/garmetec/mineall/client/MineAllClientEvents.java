/*
 * Handles client key input for the mod. On every key event it checks two keybinds: one opens the
 * block whitelist screen, and the other flips the shared toggleActive flag, but only while toggle
 * mode is on in the config.
 */
package com.garmetec.mineall.client;

import com.garmetec.mineall.Config;
import com.garmetec.mineall.client.blocklist.MineAllBlockListScreen;
import com.garmetec.mineall.keybind.MineAllKeybind;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "azizsmineall", value = Dist.CLIENT)
public class MineAllClientEvents {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 1) Open whitelist GUI whenever BLOCKLIST_KEY is pressed
        if (MineAllKeybind.BLOCKLIST_KEY != null &&
                MineAllKeybind.BLOCKLIST_KEY.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new MineAllBlockListScreen(null));
        }

        // 2) Toggle MineAll state when in toggle mode
        if (MineAllKeybind.MINEALL_KEY != null &&
                MineAllKeybind.MINEALL_KEY.m_90859_() &&
                Config.toggleMode.get()) {
            // In hold mode this key press leaves the flag unchanged.
            MineAllKeybind.toggleActive = !MineAllKeybind.toggleActive;
        }
    }
}
