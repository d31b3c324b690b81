/*
 * Runs the compiled mod through the text-driven client in Main: each test loads target/classes
 * over an optional config file, sends commands such as press, click, setblock and break, and
 * checks the printed frame, the open screen or the rewritten config file. Key numbers are GLFW
 * codes: 79 is O, 86 is V, 256 is Escape and 340 is left Shift.
 */
package com.garmetec.mineall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garmetec.mineall.client.blocklist.MineAllBlockEntry;
import com.garmetec.mineall.util.MineAllAlgorithm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.ModLoadingContext;

/** Plays the built mod through the stand-in client; J8 and J9 call their classes. */
class MineAllTest {
    private static final String IRON = "enabled_blocks = [\"minecraft:iron_ore\"]";
    @TempDir
    Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main game;

    /** Loads the mod afresh, over a config file of these lines if any. */
    private void load(String... config) throws Exception {
        if (config.length > 0) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/azizsmineall-common.toml"), "[azizsmineall]\n" + String.join("\n", config));
        }
        // Each Main loads the mod classes in a fresh class loader, so the mod's static state
        // starts afresh and config values come back from the file.
        game = new Main(Path.of("target/classes"), dir, new PrintStream(out, true));
    }

    private String config() throws Exception { return Files.readString(dir.resolve("config/azizsmineall-common.toml")); }

    private String run(String... commands) {
        out.reset();
        for (String c : commands) game.run(c);
        return out.toString();
    }

    private String screen() { return game.minecraft.screen == null ? null : game.minecraft.screen.getClass().getSimpleName(); }

    /** Clicks inside the first widget drawn as {@code widget} after the text {@code after}. */
    private void click(String after, String widget) {
        // The after text is a regex; from its match the search runs lazily to the next line that
        // starts with widget and takes the x,y printed after "at".
        Matcher at = Pattern.compile("(?s)" + after + ".*?\n" + widget + ".*? at (\\d+),(\\d+)").matcher(run("look"));
        at.find();
        // Adding 1 puts the click just inside the top-left corner: a widget drawn at 150,40 gets
        // click 151 41.
        run("click " + (Integer.parseInt(at.group(1)) + 1) + " " + (Integer.parseInt(at.group(2)) + 1));
    }

    /** Breaks the bottom of a 5-block iron ore vein beside stone; counts the blocks removed. */
    private long mine(String... before) {
        run("setblock 1 0 0 stone");
        for (int y = 0; y < 5; y++) run("setblock 0 " + y + " 0 iron_ore");
        run(before);
        return run("break 0 0 0").lines().filter(l -> l.startsWith("removed")).count();
    }

    @Test
    void loadingWritesDefaultsReadsEditsAndOpensTheConfigScreen() throws Exception {
        load();
        assertEquals("[azizsmineall]\n\tmax_blocks = 64\n\trequire_correct_tool = true\n\tuse_durability = true\n"
                + "\ttoggle_mode = false\n\tenabled_blocks = []\n", config());
        load("max_blocks = 9", "toggle_mode = true");
        String look = run("config azizsmineall", "look");
        assertTrue(look.contains("\"Max vein: 9\"") && look.contains("\"Mode: Toggle\""));
        // A cap of 0 is out of range, so the file is rewritten with the default 64.
        load("max_blocks = 0");
        assertTrue(config().contains("max_blocks = 64"));
        // With no screen open, 79 goes to the blocklist mapping; the config screen then opens over
        // that list, and OK returns to it.
        run("press 79", "config azizsmineall");
        click("", "Button \"OK\"");
        assertEquals("MineAllBlockListScreen", screen());
    }

    @Test
    void registersTheTwoKeyMappings() throws Exception {
        load();
        assertEquals(List.of("key.azizsmineall.activate -1 MineAll", "key.azizsmineall.blocklist 79 MineAll"),
                game.mappings.stream().map(k -> k.name + " " + k.getKey().m_84873_() + " " + k.category).toList());
    }

    @Test
    void blocklistKeyOpensTheWhitelistOnlyInGame() throws Exception {
        load();
        // With a screen open, 79 reaches the screen's keyPressed, not the mapping.
        run("config azizsmineall", "press 79");
        assertEquals("MineAllConfigScreen", screen());
        run("press 256", "press 79");
        assertEquals("MineAllBlockListScreen", screen());
    }

    @Test
    void activateKeyTogglesInToggleModeOnly() throws Exception {
        load("toggle_mode = true", IRON);
        // In toggle mode a press and release turns vein mining on without sneaking; the next one
        // turns it off.
        run("bind key.azizsmineall.activate 86", "give iron_pickaxe", "press 86", "release 86");
        assertEquals(5, mine());
        assertEquals(1, mine("press 86", "release 86"));
        load(IRON);
        // In hold mode a released key does nothing; only a key still down mines the vein.
        assertEquals(1, mine("bind key.azizsmineall.activate 86", "give iron_pickaxe", "press 86", "release 86"));
        assertEquals(5, mine("press 86"));
    }

    @Test
    void whitelistScreenListsFiltersAndSavesOres() throws Exception {
        load();
        String look = run("press 79", "look");
        assertTrue(look.contains("minecraft:raw_iron_block") && look.contains("minecraft:ancient_debris"));
        assertFalse(look.contains("minecraft:stone") || look.contains("minecraft:dirt"));
        click("", "EditBox");
        // Splitting on "item " gives one piece more than the items drawn: 2 means "iron bl" leaves
        // one row, and 10 after X means nine.
        assertEquals(2, run("type iron bl", "look").split("item ").length);
        click("", "Button \"X\"");
        assertEquals(10, run("look").split("item ").length);
        click("minecraft:coal_ore", "Button \"OFF\"");
        click("", "Button \"OK\"");
        assertTrue(config().contains("enabled_blocks = [\"minecraft:coal_ore\"]"));
        run("press 79");
        // Turn all ON saves without OK; ten pieces split on minecraft: means nine ids, one per
        // row.
        click("", "Button \"Turn all ON\"");
        assertEquals(10, config().split("minecraft:").length);
        click("", "Button \"Turn all OFF\"");
        assertTrue(config().contains("enabled_blocks = []"));
    }

    @Test
    void configScreenSetsMaxBlocksAndMode() throws Exception {
        load();
        // The click at 200,70 is expected to hit the slider and set 128; both changes reach the
        // file before OK.
        run("config azizsmineall", "click 200 70");
        click("", "Button \"Mode: Hold\"");
        assertTrue(config().contains("max_blocks = 128") && config().contains("toggle_mode = true"));
        assertTrue(run("look").contains("\"Mode: Toggle\""));
        click("", "Button \"OK\"");
        assertNull(screen());
    }

    @Test
    void breakMinesTheVeinOnlyWhenWhitelistedSneakingAndWithTheTool() throws Exception {
        load(IRON);
        assertEquals(5, mine("give iron_pickaxe", "press 340"));
        assertEquals("holding minecraft:iron_pickaxe, damage 5 of 250\n", run("look"));
        // Sneaking still holds from the last call; a stick is not the right tool, so only one
        // block goes.
        assertEquals(1, mine("give stick"));
        assertEquals(1, mine("give iron_pickaxe", "release 340"));
        load("enabled_blocks = [\"minecraft:gold_ore\"]");
        assertEquals(1, mine("give iron_pickaxe", "press 340"));
    }

    @Test
    void veinStopsAtMaxBlocksAndWhenTheToolBreaks() throws Exception {
        load(IRON, "max_blocks = 3");
        assertEquals(3, mine("give iron_pickaxe", "press 340"));
        load(IRON);
        // Starting at 247 of 250, the third block brings damage to 250, the pickaxe breaks and the
        // vein stops at three.
        assertEquals(3, mine("give iron_pickaxe 247", "press 340"));
        assertEquals("holding nothing\n", run("look"));
    }

    @Test
    void veinLeavesTheToolAsItWasWithoutUseDurability() throws Exception {
        load(IRON, "use_durability = false");
        assertEquals(5, mine("give iron_pickaxe 7", "press 340"));
        assertEquals("holding minecraft:iron_pickaxe, damage 7 of 250\n", run("look"));
    }

    @Test
    void searchingKeepsWhitelistedIdsAndRowsTurnedOn() throws Exception {
        load("enabled_blocks = [\"minecraft:gold_ore\", \"minecraft:iron_ore\"]");
        run("press 79");
        // Coal ore is turned on, then searching iron hides the gold and coal rows before Escape
        // closes; all three ids are still saved.
        click("minecraft:coal_ore", "Button \"OFF\"");
        click("", "EditBox");
        run("type iron", "press 256");
        for (String id : List.of("gold_ore", "iron_ore", "coal_ore")) assertTrue(config().contains("\"minecraft:" + id + "\""));
    }

    @Test
    void findsTheConnectedVeinUpToMaxBlocks() throws Exception {
        load();
        // Main loaded the mod in its own class loader, so the Config and MineAllAlgorithm named
        // here are separate classes; constructing MineAll here registers the config they read.
        ModLoadingContext.begin("azizsmineall");
        new MineAll();
        run("setblock 0 0 0 iron_ore", "setblock 0 1 0 iron_ore", "setblock 0 2 0 iron_ore", "setblock 1 0 0 stone",
                "setblock 2 0 0 iron_ore");
        assertEquals(Set.of(new BlockPos(0, 0, 0), new BlockPos(0, 1, 0), new BlockPos(0, 2, 0)),
                MineAllAlgorithm.findConnectedBlocks(game.level, new BlockPos(0, 1, 0)));
        Config.maxBlocks.set(2);
        assertEquals(2, MineAllAlgorithm.findConnectedBlocks(game.level, new BlockPos(0, 1, 0)).size());
    }

    @Test
    void blockEntryParsesIdsAndRejectsBadOnes() {
        assertEquals("minecraft:iron_ore", new MineAllBlockEntry("minecraft:iron_ore").getResourceLocation().toString());
        // A bare path gets the minecraft namespace; uppercase, a space and ! make an id invalid.
        assertEquals("minecraft:iron_ore", new MineAllBlockEntry("iron_ore").getResourceLocation().toString());
        assertFalse(new MineAllBlockEntry("Bad Id!").isValid());
    }
}
