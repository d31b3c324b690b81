/*
 * Handles vein mining on the server: each block break by a server player in a server level is
 * checked for activation through MineAllKeybind, the configured block list and an optional tool
 * rule, then connected blocks of the same block are broken in breadth-first order. One queue and
 * one visited set drive the search, which stops at the configured maximum or when tool wear
 * empties the held stack.
 */
package com.garmetec.mineall.event;

import com.garmetec.mineall.Config;
import com.garmetec.mineall.keybind.MineAllKeybind;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "azizsmineall")
public class MineAllHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Pattern bindings give a typed player and level; with any other types the break is left
        // untouched.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos origin = event.getPos();
        // This origin state becomes the match target for every block in the vein.
        BlockState originState = level.m_8055_(origin);
        Block originBlock = originState.m_60734_();

        // Check activation
        if (!MineAllKeybind.isMineAllActive(player.m_6144_())) return;

        // Check enabled block
        if (!isBlockAllowed(originBlock)) return;

        // Tool check
        ItemStack tool = player.m_21205_();
        // The tool rule applies only when the config flag is on and the origin state's m_60834_
        // check holds; then a held stack failing m_41735_ ends vein mining, while the event itself
        // is not canceled.
        if (Config.requireCorrectTool.get() && originState.m_60834_() &&
                !tool.m_41735_(originState)) return;

        // Perform vein mining
        veinMine(level, player, origin, originState);
    }

    private static boolean isBlockAllowed(Block block) {
        // A block with no registry key is never allowed; otherwise its id string, in
        // namespace:path form, must appear exactly in enabledBlocks.
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) return false;
        return Config.enabledBlocks.get().contains(id.toString());
    }

    private static void veinMine(ServerLevel level, ServerPlayer player, BlockPos origin, BlockState originState) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        // Positions are marked visited when queued, so each is checked at most once even if
        // several neighbors reach it.
        queue.add(origin);
        visited.add(origin);

        int broken = 0;
        // The count includes the origin: with maxBlocks 3, the origin and two more blocks break,
        // and with 0 or less the loop never runs.
        int max = Config.maxBlocks.get();
        ItemStack tool = player.m_21205_();
        // The tool wears, and can break, only while use_durability is on.
        boolean wear = Config.useDurability.get();

        while (!queue.isEmpty() && broken < max) {
            BlockPos pos = queue.poll();
            BlockState state = level.m_8055_(pos);

            // Neighbors are queued without checking their block, so mismatches are dropped here;
            // states of the same block with other properties still match.
            if (!state.m_60713_(originState.m_60734_())) continue;

            level.m_46953_(pos, true, player);
            if (wear) tool.m_41622_(1, player, e -> e.m_21190_(player.m_7655_()));

            // Stopping before counting and queuing neighbors ends the vein at the block whose
            // break used up the tool.
            if (wear && tool.m_41619_()) break;

            broken++;

            // Only broken blocks spread the search, so the vein stays connected through matching
            // blocks.
            for (BlockPos offset : getNeighbors(pos)) {
                if (!visited.contains(offset)) {
                    visited.add(offset);
                    queue.add(offset);
                }
            }
        }
    }

    /**
     * The search reaches only the six positions built here around each broken block.
     */
    private static List<BlockPos> getNeighbors(BlockPos pos) {
        return List.of(
                pos.m_7494_(),
                pos.m_7495_(),
                pos.m_122012_(),
                pos.m_122019_(),
                pos.m_122029_(),
                pos.m_122024_()
        );
    }
}
