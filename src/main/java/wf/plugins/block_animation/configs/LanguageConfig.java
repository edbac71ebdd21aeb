/*
 * Loads one language's messages from the plug-in jar as UTF-8 into a static field and looks them
 * up by key; loadLanguage must run before mess.
 */
package wf.plugins.block_animation.configs;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import wf.plugins.block_animation.main.Main;

public class LanguageConfig {
    private static FileConfiguration messages;

    public static void loadLanguage(String lang) {
        // A language with no bundled lang file gives no resource stream, so this load fails.
        messages = YamlConfiguration.loadConfiguration(new InputStreamReader(Main.getPlugin().getResource("lang/" + lang + ".yml"), StandardCharsets.UTF_8));
    }

    public static String mess(String key) {
        // A key the file lacks gives null.
        return messages.getString(key);
    }
}
