/*
 * Collects, without breaking anything, the positions connected to a start position that hold the
 * same block, breadth-first up to the configured maximum.
 */
package com.garmetec.mineall.util;

import com.garmetec.mineall.Config;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MineAllAlgorithm {
    public static Set<BlockPos> findConnectedBlocks(Level level, BlockPos startPos) {
        Set<BlockPos> result = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        BlockState target = level.m_8055_(startPos);
        queue.add(startPos);

        // maxBlocks is reread on each pass and caps the result size; the start always matches
        // itself, so it is included unless the cap is zero or less.
        while (!queue.isEmpty() && result.size() < Config.maxBlocks.get()) {
            BlockPos pos = queue.poll();
            // Duplicates are skipped when polled, not when queued, so one position may sit in the
            // queue several times.
            if (result.contains(pos)) continue;

            BlockState state = level.m_8055_(pos);
            if (state.m_60713_(target.m_60734_())) {
                result.add(pos);
                // Each Direction gives one neighbor; non-matching ones are not stored, so they may
                // be queued and checked again.
                for (Direction dir : Direction.values()) {
                    BlockPos next = pos.m_121945_(dir);
                    if (!result.contains(next))
                        queue.add(next);
                }
            }
        }
        return result;
    }
}
