// Stand-in for Minecraft's ObjectSelectionList: rows laid out top-down, a click going to the row
// under the mouse.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> rows = new ArrayList<>();
    private final int itemHeight;

    public ObjectSelectionList(Minecraft mc, int w, int h, int y0, int y1, int itemHeight) {
        super(0, y0, w, y1 - y0, Component.m_237113_(""));
        this.itemHeight = itemHeight;
    }

    protected void m_93516_() { rows.clear(); }

    protected int m_7085_(E row) {
        rows.add(row);
        return rows.size() - 1;
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mx, int my, float pt) {
        // Every row is drawn, unscrolled, unlike Minecraft, which draws only rows inside the list
        // and offsets them by the scroll amount.
        for (int i = 0; i < rows.size(); i++)
            rows.get(i).m_6311_(gfx, i, y + 4 + i * itemHeight, x + width / 2 - 110, 220,
                    itemHeight - 4, mx, my, false, pt);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int i = (int) Math.floor((my - y - 4) / itemHeight);
        return super.m_6375_(mx, my, button) && i >= 0 && i < rows.size() && rows.get(i).m_6375_(mx, my, button);
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics gfx, int idx, int y, int x, int w, int h, int mx, int my,
                                     boolean hovered, float pt);

        public boolean m_6375_(double mx, double my, int button) { return false; }

        public abstract Component m_142172_();
    }
}
