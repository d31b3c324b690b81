/*
 * Pairs a raw block id string with its ResourceLocation, parsed once in the constructor; isValid
 * reports whether that parse succeeded.
 */
package com.garmetec.mineall.client.blocklist;

import net.minecraft.resources.ResourceLocation;

public class MineAllBlockEntry {
    private final String id;
    private final ResourceLocation rl;

    public MineAllBlockEntry(String id) {
        this.id = id;
        // null when the id cannot be parsed
        this.rl = ResourceLocation.m_135820_(id);
    }

    public String          getId()               { return id; }
    public ResourceLocation getResourceLocation() { return rl; }

    public boolean isValid() {
        return rl != null;
    }
}
