// Stand-in for Minecraft's ItemStack: a block's item, or one of a few vanilla items, with its
// damage; pickaxes are the right tool for every block that needs one.
package net.minecraft.world.item;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private static final Map<String, Integer> DURABILITY = Map.of("air", 0, "stick", 0, "iron_pickaxe", 250,
            "diamond_pickaxe", 1561);
    public final ResourceLocation id;
    private final int durability;
    private int damage, count;

    public ItemStack(Block block) {
        id = ForgeRegistries.BLOCKS.getKey(block);
        durability = 0;
        count = 1;
    }

    public ItemStack(String item, int damage) {
        id = ResourceLocation.m_135820_(item);
        if (id == null || !DURABILITY.containsKey(id.path())) throw new IllegalArgumentException("unknown item " + item);
        durability = DURABILITY.get(id.path());
        this.damage = damage;
        count = id.path().equals("air") ? 0 : 1;
    }

    public Component m_41786_() { return Component.m_237113_(id.path().replace('_', ' ')); }

    /**
     * Any pickaxe is right for any block here; Minecraft checks the tool's tier and the block's
     * tags.
     */
    public boolean m_41735_(BlockState state) { return id.path().endsWith("_pickaxe"); }

    public <T extends Player> void m_41622_(int amount, T user, Consumer<T> onBroken) {
        // No Unbreaking roll or creative-mode check here, unlike Minecraft's hurtAndBreak.
        if (durability == 0) return;
        damage += amount;
        if (damage >= durability) {
            onBroken.accept(user);
            count = 0;
            damage = 0;
        }
    }

    public boolean m_41619_() { return count <= 0; }

    @Override
    public String toString() { return m_41619_() ? "nothing" : id + ", damage " + damage + " of " + durability; }
}
