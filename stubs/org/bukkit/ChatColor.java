// Stands in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), BOLD('l');

    private final char code;

    ChatColor(final char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
