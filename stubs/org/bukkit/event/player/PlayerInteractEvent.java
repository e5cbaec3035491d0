// Stands in for the Bukkit API: a player's click.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
    private final Player player;
    private final Action action;

    /**
     * Bukkit's constructor also takes the item, the clicked block and the block face.
     */
    public PlayerInteractEvent(final Player player, final Action action) {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }
}
