package com.garmetec.mineall.client.blocklist;

import com.garmetec.mineall.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Lists every registered block that isOre accepts, each with an ON/OFF row. Enabled ids go into
 * Config.enabledBlocks.
 */
public class MineAllBlockListScreen extends Screen {

    private final Screen parent;
    private OreList listWidget;
    private EditBox   searchBox;
    private Button    clearButton;
    private Button    toggleAllButton;

    public MineAllBlockListScreen(Screen parent) {
        super(Component.m_237113_("MineAll \u2013 Blocks Whitelist"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // row list fills most of the screen
        listWidget = new OreList(this.f_96541_, f_96543_, f_96544_, 60, f_96544_ - 40, 24);
        m_142416_(listWidget);

        // search box centered at top
        searchBox = new EditBox(f_96547_, f_96543_/2 - 100, 30, 200, 20, Component.m_237113_("Search"));
        // Every edit saves the rows' states, then rebuilds the rows from the registry, using the
        // typed text as the filter.
        searchBox.m_94151_(text -> {
            saveRows();
            listWidget.refreshList(text);
        });
        m_142416_(searchBox);

        // clear button next to search
        clearButton = Button.m_253074_(Component.m_237113_("\u00a7cX"), b -> {
                    searchBox.m_94144_("");
                    // Rebuilds with an empty filter, which matches every ore block.
                    listWidget.refreshList("");
                })
                .m_252987_(searchBox.m_252754_() + searchBox.m_5711_() + 5, searchBox.m_252907_(), 20, 20)
                .m_253136_();
        m_142416_(clearButton);

        // toggle-all button, auto-sized
        int labelW = f_96547_.m_92852_(getToggleAllLabel()) + 20;
        toggleAllButton = Button.m_253074_(getToggleAllLabel(), b -> {
                    // If every row is on, a click turns all rows off; otherwise it turns all on.
                    // With no rows, allMatch is true, and nothing changes.
                    boolean newState = !areAllEnabled();
                    listWidget.entries.forEach(e -> e.enabled = newState);
                    // live-save toggle-all into config
                    saveRows();
                    b.m_93666_(getToggleAllLabel());
                    b.m_93674_(f_96547_.m_92852_(getToggleAllLabel()) + 20);
                    listWidget.refreshList(searchBox.m_94155_());
                })
                .m_252987_(clearButton.m_252754_() + clearButton.m_5711_() + 5, clearButton.m_252907_(), labelW, 20)
                .m_253136_();
        m_142416_(toggleAllButton);

        // OK button
        m_142416_(
                Button.m_253074_(Component.m_237113_("OK"), b -> m_7379_())
                        .m_252987_(f_96543_/2 - 40, f_96544_ - 30, 80, 20)
                        .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        this.m_280039_(gfx);
        gfx.m_280653_(f_96547_,
                Component.m_237115_("gui.azizsmineall.block_whitelist"),
                this.f_96543_ / 2, 10, 0xFFFFFF);

        // Drawn after the background and title so the widgets appear on top of them.
        super.m_88315_(gfx, mouseX, mouseY, pt);

        // search box with a spyglass icon beside it
        searchBox.m_88315_(gfx, mouseX, mouseY, pt);
        // Spyglass icon drawn 20 px left of the search box, as the full 16x16 texture at 16x16
        // size.
        gfx.m_280163_(
                new ResourceLocation("minecraft","textures/item/spyglass.png"),
                searchBox.m_252754_() - 20, searchBox.m_252907_() + 2,
                0.0F, 0.0F, 16, 16, 16, 16
        );

        clearButton.m_88315_(gfx, mouseX, mouseY, pt);
        toggleAllButton.m_88315_(gfx, mouseX, mouseY, pt);
    }

    @Override
    public void m_7379_() {
        // save checked items into the config
        saveRows();
        f_96541_.m_91152_(parent);
    }

    // write the listed rows' states into the config, keeping the enabled ids no row shows
    private void saveRows() {
        List<String> toSave = new ArrayList<>(Config.enabledBlocks.get());
        for (OreEntry e : listWidget.entries) {
            String id = ForgeRegistries.BLOCKS.getKey(e.block).toString();
            toSave.remove(id);
            if (e.enabled) toSave.add(id);
        }
        Config.enabledBlocks.set(toSave);
    }

    // is every entry enabled?
    private boolean areAllEnabled() {
        // True for an empty list.
        return listWidget.entries.stream().allMatch(e -> e.enabled);
    }

    // label names the state a click switches all entries to
    private Component getToggleAllLabel() {
        boolean all = areAllEnabled();
        Component state = Component.m_237115_(all
                ? "gui.azizsmineall.off"
                : "gui.azizsmineall.on");
        return Component.m_237110_("gui.azizsmineall.toggle_all", state);
    }

    // is this block an "ore"?
    private static boolean isOre(Block b) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
        // A block without a registry key is never listed.
        if (id == null) return false;
        String n = id.m_135815_().toLowerCase();
        // use Forge tag "forge:ores" if available
        try {
            // The tag is checked first. Any exception from building or testing it is swallowed,
            // and the name rules decide.
            if (b.m_49966_().m_204336_(
                    BlockTags.create(new ResourceLocation("forge","ores")))) {
                return true;
            }
        } catch (Exception ignored) {}
        // fallback heuristics
        return n.endsWith("_ore")
                || (n.contains("deepslate_") && n.endsWith("_ore"))
                || n.equals("ancient_debris")
                || n.equals("nether_quartz_ore")
                || n.equals("raw_iron_block")
                || n.equals("raw_gold_block")
                || n.equals("raw_copper_block");
    }

    /** Rows list with toggle buttons. */
    public class OreList extends ObjectSelectionList<OreEntry> {
        public final List<OreEntry> entries = new ArrayList<>();

        public OreList(Minecraft mc, int w, int h, int y0, int y1, int itemH) {
            super(mc, w, h, y0, y1, itemH);
            refreshList("");
        }

        public void refreshList(String filter) {
            // Clears the widget's rows and the entries list together so the two stay in step.
            // Saving reads entries.
            this.m_93516_();
            entries.clear();

            String f = filter.toLowerCase();

            // grab current enabled set from config
            Set<String> enabled = new HashSet<>(Config.enabledBlocks.get());

            // filter & sort
            List<Block> ores = ForgeRegistries.BLOCKS.getValues().stream()
                    .filter(MineAllBlockListScreen::isOre)
                    .filter(b -> {
                        // The filter is matched against the full id or the displayed name, both
                        // lowercased. An empty filter matches everything.
                        String id = ForgeRegistries.BLOCKS.getKey(b).toString().toLowerCase();
                        String name = new ItemStack(b).m_41786_().getString().toLowerCase();
                        return id.contains(f) || name.contains(f);
                    })
                    .sorted(Comparator.comparing(b -> ForgeRegistries.BLOCKS.getKey(b).toString()))
                    .toList();

            // create entries (auto-ON if in enabled set)
            for (Block b : ores) {
                String id = ForgeRegistries.BLOCKS.getKey(b).toString();
                // A row starts ON only when its id is already in the saved config.
                boolean isOn = enabled.contains(id);
                OreEntry e = new OreEntry(b, isOn);
                entries.add(e);
                this.m_7085_(e);
            }
        }
    }

    /** One row w/ icon, name and toggle button. */
    public class OreEntry extends ObjectSelectionList.Entry<OreEntry> {
        public final Block block;
        public boolean enabled;
        private final Button toggleButton;

        public OreEntry(Block block, boolean enabled) {
            this.block = block;
            this.enabled = enabled;
            this.toggleButton = Button.m_253074_(
                            Component.m_237113_(enabled ? "ON" : "OFF"),
                            b -> {
                                // Changes only this row's flag. The config is written by
                                // toggle-all, a search edit or when the screen closes.
                                this.enabled = !this.enabled;
                                b.m_93666_(Component.m_237113_(this.enabled ? "ON" : "OFF"));
                            })
                    .m_252987_(0, 0, 40, 20)
                    .m_253136_();
        }

        @Override
        public void m_6311_(GuiGraphics gfx, int idx, int y, int x, int w, int h,
                           int mx, int my, boolean hovered, float pt) {
            // draw block icon
            ItemStack stack = new ItemStack(block);
            gfx.m_280480_(stack, x + 4, y + 4);
            // draw name
            String name = stack.m_41786_().getString();
            gfx.m_280488_(MineAllBlockListScreen.this.f_96547_, name, x + 28, y + 8, 0xFFFFFF);
            // draw toggle
            toggleButton.m_252865_(x + w - 45);
            toggleButton.m_253211_(y + 2);
            toggleButton.m_88315_(gfx, mx, my, pt);
        }

        @Override
        public boolean m_6375_(double x, double y, int btn) {
            // Clicks reach only the toggle button, and its own result is returned.
            return toggleButton.m_6375_(x, y, btn);
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_("Ore entry");
        }
    }
}
