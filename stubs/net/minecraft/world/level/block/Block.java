// Stand-in for Minecraft's Block: a block kind with its one default state.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;

    public Block(boolean needsTool, Set<ResourceLocation> tags) { state = new BlockState(this, needsTool, tags); }

    public BlockState m_49966_() { return state; }
}
