/*
 * Drives the pSoup plugin through the stub server: JUnit builds a new server for each test, enable
 * loads the main class named in plugin.yml and runs onEnable, and disable runs onDisable
 * afterwards. Clicks go through the plugin manager as PlayerInteractEvent, and recipes and
 * commands are read back from the same server.
 */
package cc.telbezo.development.minecraft.bukkit.psoup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class pSoupTest {

    private final Server server = new Server();

    @Before
    public void enable() throws ReflectiveOperationException {
        server.enable();
    }

    @After
    public void disable() {
        server.disable();
    }

    /**
     * Returns the player's state after the event as one string, so a single assert checks health,
     * food and the item in hand; health is a double, so 17 prints as 17.0.
     */
    private String click(final double health, final int foodLevel, final Material inHand, final Action action) {
        final Player player = new Player(health, foodLevel, new ItemStack(inHand));
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
        return player.toString();
    }

    @Test
    public void rightClickWithSoupHealsElseFeedsAndLeavesABowl() {
        // Expects a soup right-click to add 7 health capped at 20 (10 to 17, 15 to 20), and to add
        // food the same way only once health is full, with the soup turning into a bowl.
        assertEquals("health 17.0, food 20, in hand BOWL", click(10, 20, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 20.0, food 20, in hand BOWL", click(15, 20, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 17.0, food 10, in hand BOWL", click(10, 10, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 20.0, food 17, in hand BOWL", click(20, 10, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 20.0, food 20, in hand BOWL", click(20, 15, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 17.0, food 20, in hand BOWL", click(10, 20, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_BLOCK));
        // With both values full, on a left-click, or with another item in hand, nothing is
        // expected to change.
        assertEquals("health 20.0, food 20, in hand MUSHROOM_SOUP",
                click(20, 20, Material.MUSHROOM_SOUP, Action.RIGHT_CLICK_AIR));
        assertEquals("health 10.0, food 10, in hand MUSHROOM_SOUP",
                click(10, 10, Material.MUSHROOM_SOUP, Action.LEFT_CLICK_AIR));
        assertEquals("health 10.0, food 10, in hand CACTUS", click(10, 10, Material.CACTUS, Action.RIGHT_CLICK_AIR));
    }

    @Test
    public void enableAddsBothSoupRecipes() {
        final String recipes = server.getRecipes().toString();
        // The whole list is the failure message, so a miss shows every recipe that was added.
        assertTrue(recipes, recipes.contains("[CACTUS, CACTUS, BOWL] -> MUSHROOM_SOUP"));
        assertTrue(recipes, recipes.contains("[INK_SACK:3, BOWL] -> MUSHROOM_SOUP"));
    }

    @Test
    public void commandGetsOnlyTheServersUsage() {
        final List<String> received = new ArrayList<>();
        // The "/psoup" is what the stub sends when onCommand returns false, so the plugin is
        // expected to send nothing itself.
        server.dispatchCommand(received::add, "psoup");
        assertEquals(Collections.singletonList("/psoup"), received);
    }
}
