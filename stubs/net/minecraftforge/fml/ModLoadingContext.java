// Stand-in for Forge.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.*;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    public String modId;

    public static ModLoadingContext get() { return CONTEXT; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        new File("config").mkdirs();
        File file = new File("config", modId + "-" + type.name().toLowerCase() + ".toml");
        // A missing file reads empty and is not created; Forge writes one with defaults.
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().onFileNotFound(FileNotFoundAction.READ_NOTHING).build();
        config.load();
        spec.setConfig(config);
    }
}
