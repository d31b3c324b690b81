// Stand-in for Forge's ModLoadingContext: each mod's config files and extension points.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static Path gameDir = Path.of(".");
    private static final Map<String, ModLoadingContext> CONTEXTS = new HashMap<>();
    private static String active;
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public static void begin(String modId) {
        active = modId;
        CONTEXTS.put(modId, new ModLoadingContext());
    }

    public static ModLoadingContext get() { return CONTEXTS.get(active); }

    public static <T> T extension(String modId, Class<T> point) {
        return point.cast(CONTEXTS.get(modId).extensions.get(point).get());
    }

    /**
     * Loads and validates the file at once, while Forge only registers the config here and loads
     * it later during mod loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(gameDir.resolve("config/" + active + "-" + type.name().toLowerCase() + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensions.put(point, extension); }
}
