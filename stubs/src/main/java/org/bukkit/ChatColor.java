// Stand-in for the Bukkit API: the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit also has the other colours and the formatting codes.
     */
    GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("§[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
