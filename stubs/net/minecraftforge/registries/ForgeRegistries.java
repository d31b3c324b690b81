// Stand-in for Forge's ForgeRegistries: a block registry of a few vanilla blocks, the vanilla
// ores among them tagged forge:ores.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Holds only twelve vanilla blocks, while Forge's registry holds every registered block, so other
 * ids are not found here.
 */
public class ForgeRegistries {
    public static final Blocks BLOCKS = new Blocks();

    public static class Blocks {
        private final Map<ResourceLocation, Block> blocks = new LinkedHashMap<>();

        Blocks() {
            for (String n : ("air stone dirt coal_ore iron_ore gold_ore diamond_ore deepslate_iron_ore"
                    + " deepslate_gold_ore ancient_debris raw_iron_block raw_gold_block").split(" ")) {
                boolean ore = n.endsWith("_ore") || n.equals("ancient_debris");
                blocks.put(new ResourceLocation("minecraft", n), new Block(!n.equals("air") && !n.equals("dirt"),
                        ore ? Set.of(new ResourceLocation("forge", "ores")) : Set.of()));
            }
        }

        public ResourceLocation getKey(Block block) {
            for (Map.Entry<ResourceLocation, Block> e : blocks.entrySet()) if (e.getValue() == block) return e.getKey();
            return null;
        }

        public Block getValue(ResourceLocation id) { return blocks.get(id); }

        public Collection<Block> getValues() { return blocks.values(); }
    }
}
