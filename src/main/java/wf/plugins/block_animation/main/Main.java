/*
 * Starts the plug-in. It stores the shared instance, loads config, language and animation data,
 * starts the animation manager, and hooks up the command handler and the wand listener. On disable
 * it saves the animations.
 */
package wf.plugins.block_animation.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import wf.plugins.block_animation.animation.AnimationManager;
import wf.plugins.block_animation.configs.AnimationConfig;
import wf.plugins.block_animation.configs.Config;
import wf.plugins.block_animation.configs.LanguageConfig;
import wf.plugins.block_animation.handlers.WandListener;
import wf.plugins.block_animation.handlers.command.CommandHandler;

public class Main extends JavaPlugin {
    private static Main plugin;

    @Override
    public void onEnable() {
        // This is set first, because the loaders below reach the data folder and the jar through
        // getPlugin.
        plugin = this;
        Config.load();
        // This needs Config loaded first, since the language key comes from config.yml.
        LanguageConfig.loadLanguage(Config.config.getString("language"));
        AnimationConfig.load();
        AnimationManager.init();
        CommandHandler handler = new CommandHandler();
        // getCommand gives null when the plug-in descriptor does not declare the command.
        getCommand("animation").setExecutor(handler);
        getCommand("animation").setTabCompleter(handler);
        Bukkit.getPluginManager().registerEvents(new WandListener(), this);
    }

    @Override
    public void onDisable() {
        // Only after a successful load, so a failed one never overwrites the saved file.
        if (AnimationManager.isLoaded()) AnimationManager.saveAllAnimations();
    }

    public static Main getPlugin() {
        return plugin;
    }
}
