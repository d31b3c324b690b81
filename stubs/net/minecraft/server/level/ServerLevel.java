// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.io.PrintStream;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * Takes only an output stream; Minecraft's constructor takes the server and world data.
     */
    public ServerLevel(PrintStream out) { super(out); }
}
