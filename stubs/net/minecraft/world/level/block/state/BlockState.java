// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final boolean needsTool;
    private final Set<ResourceLocation> tags;

    public BlockState(Block block, boolean needsTool, Set<ResourceLocation> tags) {
        this.block = block;
        this.needsTool = needsTool;
        this.tags = tags;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    /**
     * Tags match by location alone; the tag key's registry is ignored.
     */
    public boolean m_204336_(TagKey<Block> tag) { return tags.contains(tag.location()); }
    public boolean m_60834_() { return needsTool; }
}
