package wf.plugins.block_animation.utils.command_builder;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Reads the values of a subcommand's arguments, in order, and tells the sender what is wrong when
 * they cannot be read.
 */
public class CommandBuilder {
    private String usage;
    private Argument[] arguments;

    public CommandBuilder(String usage, Argument... arguments) {
        this.usage = usage;
        this.arguments = arguments;
    }

    /**
     * Reads one value for each argument from args[start] on. Returns null, after telling the
     * sender, when a required value is missing or a value is not of its type. A missing optional
     * value takes its default, which may be null.
     */
    public Object[] calculate(CommandSender sender, CommandMessages messages, String[] args, int start) {
        // One value per argument, in argument order; args beyond the last argument are ignored.
        Object[] values = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            ArgumentType type = arguments[i].getType();
            if (start + i >= args.length) {
                if (!type.isOptional()) {
                    sender.sendMessage(ChatColor.YELLOW + "\n" + messages.mess("WRITE_ARGUMENT"));
                    // -1 marks no argument, so none is shown in red.
                    sender.sendMessage(getUsage(ChatColor.GREEN, -1));
                    return null;
                }
                values[i] = arguments[i].getDefaultValue();
                continue;
            }
            String value = args[start + i];
            try {
                // NumberFormatException is an IllegalArgumentException, so a value like "x" lands
                // in the catch below.
                if (type == ArgumentType.INTEGER || type == ArgumentType.INTEGER_OB) values[i] = Integer.parseInt(value);
                else if (type != ArgumentType.BOOLEAN_OB) values[i] = value;
                else if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) values[i] = Boolean.parseBoolean(value);
                else throw new IllegalArgumentException(value);
            } catch (IllegalArgumentException e) {
                sender.sendMessage(ChatColor.RED + "\n" + messages.mess("WRONG_ARGUMENT"));
                sender.sendMessage(getUsage(ChatColor.GOLD, i));
                return null;
            }
        }
        return values;
    }

    /**
     * The usage followed by {name} for each argument, {@name} where it is optional, with the
     * marked argument in red.
     */
    private String getUsage(ChatColor color, int marked) {
        // For example: "/animation edit setframetick {frame} {to}".
        StringBuilder line = new StringBuilder(color + usage);
        for (int i = 0; i < arguments.length; i++) {
            // The marked argument turns red, and the next one returns to color.
            line.append(" ").append(i == marked ? ChatColor.RED : color)
                    .append(arguments[i].getType().isOptional() ? "{@" : "{").append(arguments[i].getName()).append("}");
        }
        return line.toString();
    }
}
