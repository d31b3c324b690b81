// Stand-in for Forge's ForgeConfigSpec: values in a TOML file (night-config), bad ones reset on load.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private FileConfig config;

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = FileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> v : values) if (!v.valid.test(config.get(v.path))) config.set(v.path, v.def);
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(), name, def, o -> o instanceof Integer i && i >= min && i <= max);
        }

        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(), name, def, o -> o instanceof Boolean);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> element) {
            return add(new ConfigValue<List<? extends T>>(), name, def,
                    o -> o instanceof List<?> l && l.stream().allMatch(element));
        }

        public ForgeConfigSpec build() { return spec; }

        private <T, V extends ConfigValue<T>> V add(V v, String name, T def, Predicate<Object> valid) {
            v.spec = spec;
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.def = def;
            v.valid = valid;
            spec.values.add(v);
            return v;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;
        T def;
        Predicate<Object> valid;

        public T get() { return spec.config.get(path); }

        /**
         * Saves the file on every set, while Forge's set only changes the value in memory until
         * save is called.
         */
        public void set(T value) {
            spec.config.set(path, value);
            spec.config.save();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
