// Stand-in for the game client: loads a built mod (folder or jar), then plays typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's Main, which reads launch options and starts the game, this stub loads the
 * mod's classes itself, posts the key-mapping registration and then plays typed commands against
 * other stubs.
 */
public class Main {
    public final Minecraft minecraft = new Minecraft();
    public final ServerPlayer player = new ServerPlayer();
    public final ServerLevel level;
    public final List<KeyMapping> mappings;
    private final PrintStream out;

    /** Loads the mod in a class loader of its own, so that each load starts afresh. */
    public Main(Path mod, Path gameDir, PrintStream out) throws Exception {
        this.out = out;
        level = new ServerLevel(out);
        ModLoadingContext.gameDir = gameDir;
        MinecraftForge.EVENT_BUS = new EventBus();
        EventBus modBus = new EventBus();
        URLClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    if (c == null && !isHost(name) && findResource(name.replace('.', '/') + ".class") != null)
                        c = findClass(name);
                    return c != null ? c : super.loadClass(name, resolve);
                }
            }
        };
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = root.relativize(f).toString().replace('/', '.');
                if (name.endsWith(".class") && !isHost(name))
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        for (Class<?> c : classes) {
            Mod m = c.getAnnotation(Mod.class);
            if (m == null) continue;
            // Reading assets/<modid>/lang/en_us.json throws if it is missing, so here every mod
            // needs that file, while Forge loads a mod without one.
            Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(
                    Files.readString(root.resolve("assets/" + m.value() + "/lang/en_us.json")), Map.class));
            ModLoadingContext.begin(m.value());
            c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        mappings = keys.mappings;
    }

    private static boolean isHost(String name) { return name.startsWith("net.minecraft") || name.startsWith("com.mojang"); }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "press", "release" -> press(Integer.parseInt(w[1]), w[0].equals("press"));
                case "type" -> minecraft.screen.type(line.trim().substring(5));
                case "click" -> {
                    frame(new PrintStream(OutputStream.nullOutputStream()));
                    minecraft.screen.click(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                }
                case "look" -> {
                    if (minecraft.screen != null) frame(out);
                    else out.println("holding " + player.mainHand);
                }
                case "config" -> minecraft.m_91152_(ModLoadingContext.extension(w[1],
                        ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(minecraft, minecraft.screen));
                case "bind" -> mappings.stream().filter(k -> k.name.equals(w[1])).findFirst().orElseThrow()
                        .bind(Integer.parseInt(w[2]));
                case "setblock" -> level.setBlock(pos(w), ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(w[4])).m_49966_());
                case "give" -> player.mainHand = new ItemStack(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                case "break" -> {
                    BlockPos at = pos(w);
                    MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, at, player));
                    // The block is removed even if the event was canceled, unlike Forge, where a
                    // canceled BreakEvent stops the break.
                    level.m_46953_(at, true, player);
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            out.println("usage: press KEY | release KEY | type TEXT | click X Y | look | config MODID | bind NAME KEY"
                    + " | setblock X Y Z ID | give ID [DAMAGE] | break X Y Z");
        }
    }

    private void press(int key, boolean down) {
        if (key == 340) player.sneaking = down;
        if (down && minecraft.screen != null) minecraft.screen.keyPressed(key);
        else for (KeyMapping k : mappings) if (k.getKey().m_84873_() == key) k.press(down);
        // Posted on presses only and with no key data, while Forge posts InputEvent.Key for
        // presses, releases and repeats with the key's codes.
        if (down) MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    private void frame(PrintStream to) { minecraft.screen.m_88315_(new GuiGraphics(to), 0, 0, 0); }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    public static void main(String[] args) throws Exception {
        boolean dir = args[0].equals("--gameDir");
        Main game = new Main(Path.of(args[dir ? 2 : 0]), Path.of(dir ? args[1] : "."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) game.run(line);
    }
}
