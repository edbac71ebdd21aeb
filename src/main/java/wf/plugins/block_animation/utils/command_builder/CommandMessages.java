package wf.plugins.block_animation.utils.command_builder;

/**
 * The message for a language key, as LanguageConfig::mess gives it.
 */
@FunctionalInterface
public interface CommandMessages {
    /**
     * Lets CommandBuilder take LanguageConfig::mess or any other key lookup.
     */
    String mess(String key);
}
