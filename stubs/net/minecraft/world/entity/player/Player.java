// Stand-in for Minecraft's Player: sneaking and the main-hand item.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public boolean sneaking;
    public ItemStack mainHand = new ItemStack("air", 0);

    public boolean m_6144_() { return sneaking; }
    public ItemStack m_21205_() { return mainHand; }
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /** Shows a tool breaking in the hand: nothing to show here. */
    public void m_21190_(InteractionHand hand) {}
}
