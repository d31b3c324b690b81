// Stand-in for Minecraft's Level: block states by position, air elsewhere; says which blocks it
// removes.
package net.minecraft.world.level;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Level {
    private static final BlockState AIR = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_("air")).m_49966_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final PrintStream out;

    public Level(PrintStream out) { this.out = out; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state == AIR) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    /**
     * The drop flag and player are ignored, so no items drop, unlike Minecraft's Level, which
     * drops the block's loot when drop is true.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Player by) {
        BlockState state = blocks.remove(pos);
        if (state != null) out.println("removed " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos);
        return state != null;
    }
}
