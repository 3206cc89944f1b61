// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private CommentedFileConfig config;

    public void setConfig(CommentedFileConfig config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, path, defaultValue, elementValidator);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, String path, T defaultValue, Predicate<Object> elementValidator) {
        @SuppressWarnings("unchecked")
        public T get() {
            Object value = spec.config.get(path);
            // Bad lists read as the default; Forge rewrites them on load.
            return value instanceof List<?> list && list.stream().allMatch(elementValidator) ? (T) value : defaultValue;
        }

        public void set(T value) { spec.config.set(path, value); }
        public void save() { spec.config.save(); }
    }
}
