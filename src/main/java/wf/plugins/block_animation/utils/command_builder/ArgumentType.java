package wf.plugins.block_animation.utils.command_builder;

/**
 * The _OB types are optional: a missing value takes the argument's default.
 */
public enum ArgumentType {
    STRING(false),
    INTEGER(false),
    /**
     * BOOLEAN_OB accepts only true or false, in any case.
     */
    INTEGER_OB(true),
    BOOLEAN_OB(true);
    private boolean optional;
    ArgumentType(boolean optional) {
        this.optional = optional;
    }

    public boolean isOptional() {
        return optional;
    }
}
