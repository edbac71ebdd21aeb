/*
 * One named argument of a command: its type, plus a default that CommandBuilder returns when an
 * optional value is left out.
 */
package wf.plugins.block_animation.utils.command_builder;

public class Argument {
    private String name;
    private ArgumentType type;
    private Object defaultValue;

    public Argument(String name, ArgumentType type) {
        // The default is left null, so an omitted optional argument yields null.
        this(name, type, null);
    }

    public Argument(String name, ArgumentType type, Object defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public ArgumentType getType() {
        return type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
