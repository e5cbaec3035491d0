// Stands in for the Bukkit API and the Minecraft server: loads a plugin through its plugin.yml and calls it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final CommandSender console = System.out::println;
    private final PluginManager pluginManager = new PluginManager();
    private final List<ShapelessRecipe> recipes = new ArrayList<>();
    private Map<String, Object> description;
    private JavaPlugin plugin;

    public void enable() throws ReflectiveOperationException {
        description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void addRecipe(final ShapelessRecipe recipe) {
        recipes.add(recipe);
    }

    public List<ShapelessRecipe> getRecipes() {
        return recipes;
    }

    public void dispatchCommand(final CommandSender sender, final String line) {
        final String[] words = line.split(" ");
        final Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands == null || !commands.containsKey(words[0])) {
            sender.sendMessage("Unknown command");
        } else if (!((CommandExecutor) plugin).onCommand(sender, new Command(words[0]), words[0],
                Arrays.copyOfRange(words, 1, words.length))) {
            // Always sends "/" plus the label when onCommand returns false, whereas Bukkit sends
            // the usage from plugin.yml and falls back to "/" plus the name only when none is
            // declared.
            sender.sendMessage("/" + words[0]);
        }
    }

    public static void main(final String[] args) throws ReflectiveOperationException {
        final Server server = new Server();
        server.enable();
        final Player player = new Player(Double.parseDouble(args[0]), Integer.parseInt(args[1]),
                new ItemStack(Material.MUSHROOM_SOUP));
        System.out.println("before: " + player);
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        System.out.println("after: " + player);
        for (final ShapelessRecipe recipe : server.getRecipes()) {
            System.out.println("recipe: " + recipe);
        }
        System.out.println("> psoup");
        server.dispatchCommand(server.getConsoleSender(), "psoup");
        server.disable();
    }
}
