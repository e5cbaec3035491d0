// Stands in for the Bukkit API: who types a command and gets messages.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
