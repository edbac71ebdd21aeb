package wf.plugins.block_animation.configs;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import wf.plugins.block_animation.main.Main;

public class Config {
    /**
     * Public and static; it is null until load() runs.
     */
    public static FileConfiguration config;
    private static File file;

    /** Reads config.yml from the data folder, written from the jar's default on the first start. */
    public static void load() {
        file = new File(Main.getPlugin().getDataFolder(), "config.yml");
        // The jar's default is copied only when no file exists, so an edited config.yml is never
        // overwritten.
        if (!file.exists()) Main.getPlugin().saveResource("config.yml", false);
        config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * A failed write is rethrown unchecked.
     */
    public static void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The languages whose message files the plug-in ships in lang/. */
    public static List<String> getAvailableLanguages() {
        // A fixed-size list; each code here needs a matching lang/<code>.yml in the jar.
        return Arrays.asList("en", "ru");
    }
}
