/*
 * Adds mushroom-soup healing and extra soup recipes to a Bukkit server. Static setup fills an int
 * table first, then uses it to index and decode a string table through three decoders; these
 * strings feed the console messages and the command. A right-click while holding soup restores
 * health or, at full health, hunger, turning the soup into a bowl. onEnable registers this same
 * object as the listener and adds two shapeless soup recipes; onCommand answers one command name
 * with two green lines.
 */
package cc.telbezo.development.minecraft.bukkit.psoup;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class pSoup extends JavaPlugin implements Listener, CommandExecutor {

    private static String[] strings;
    private static int[] ints;
    private static pSoup instance;

    private static void initInts() {
        ints = new int[8];
        ints[0] = (0xAE ^ 0x95 ^ (4 ^ 0x3A)) & (0x49 ^ 0x25 ^ (0x63 ^ 0xA) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = 99 + 4 - -11 + 41 ^ 104 + 78 - 115 + 89;
        ints[3] = "  ".length();
        ints[4] = "   ".length();
        ints[5] = 0x15 ^ 0x11;
        ints[6] = 0xB9 ^ 0xBC;
        ints[7] = 0x69 ^ 0x61;
    }

    private static void initStrings() {
        // The array size and every slot index come from ints, so initInts must already have run.
        strings = new String[ints[6]];
        strings[ints[0]] = xorDecode("",
                "");
        strings[ints[1]] = decryptWithDefaultCipher(
                "",
                "");
        strings[ints[3]] = decryptDes("", "");
        strings[ints[4]] = xorDecode("",
                "");
        strings[ints[5]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key, cycling through it;
     * with a 3-char key the fifth char (j = 4) uses key[1].
     */
    private static String xorDecode(String encoded, String key) {
        final Base64.Decoder decoder = Base64.getDecoder();
        encoded = new String(
                decoder.decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] chars = key.toCharArray();
        int i = ints[0];
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;
        int j = ints[0];
        while (isLessThan(j, length)) {
            final char c = charArray[j];
            builder.append((char) (c ^ chars[i % chars.length]));
            ++i;
            ++j;
        }
        return String.valueOf(builder);
    }

    private static String decryptWithDefaultCipher(String str, String key) {
        try {
            final SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[3], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), ints[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], secretKey);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @EventHandler
    public void interact(final PlayerInteractEvent event) {
        final Action action = event.getAction();
        final Player player = event.getPlayer();
        final Damageable damageable = player;
        final double health = damageable.getHealth();
        final int foodLevel = player.getFoodLevel();
        // Only right-clicks count, whether aimed at air or at a block.
        if (isSameObject(action, Action.RIGHT_CLICK_AIR) || isSameObject(action, Action.RIGHT_CLICK_BLOCK)) {
            if (isSameObject(player.getItemInHand().getType(), Material.MUSHROOM_SOUP)) {
                // Continues only if health or food is below 20; a player full on both keeps the
                // soup.
                if (!isNonNegative(compareDoubles(health, 20.0))
                        || !isNonNegative(compareDoubles(foodLevel, 20.0))) {
                    // Whenever health is not exactly 20, the soup heals 7 and leaves food alone,
                    // even if food is also low; health 15 and food 18 gives health 20 and food 18.
                    if (isNonZero(compareDoubles(health, 20.0))
                            && isZero(compareDoubles(foodLevel, 20.0))) {
                        // Capped at 20, so health 17 becomes min(24, 20) = 20.
                        damageable.setHealth(Math.min(health + 7.0, 20.0));
                        player.getItemInHand().setType(Material.BOWL);
                    } else if (isNonZero(compareDoubles(health, 20.0))
                            && isNonZero(compareDoubles(foodLevel, 20.0))) {
                        damageable.setHealth(Math.min(health + 7.0, 20.0));
                        player.getItemInHand().setType(Material.BOWL);
                    } else if (isZero(compareDoubles(health, 20.0))
                            && isNonZero(compareDoubles(foodLevel, 20.0))) {
                        // Food is only restored when health is already 20, and the result is also
                        // capped at 20.
                        player.setFoodLevel(Math.min(foodLevel + ints[2], 20));
                        player.getItemInHand().setType(Material.BOWL);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label,
            String[] args) {
        // Command name is compared case-insensitively against decoded strings[2]; a null decode
        // there would throw.
        if (command.getName().equalsIgnoreCase(strings[ints[3]])) {
            sender.sendMessage(ChatColor.GREEN + strings[ints[4]]);
            sender.sendMessage(ChatColor.GREEN + strings[ints[5]]);
            return true;
        }
        // Unmatched commands return whatever ints[0] != 0 gives, which tells Bukkit whether the
        // command was handled.
        return ints[0] != 0;
    }

    @Override
    public void onDisable() {
        // Clears the static reference so the disabled plugin object is no longer held.
        instance = null;
    }

    @Override
    public void onEnable() {
        instance = this;
        try {
            this.getServer().getConsoleSender()
                    .sendMessage(ChatColor.GREEN + ChatColor.BOLD.toString() + strings[ints[0]]);
            this.getServer().getPluginManager().registerEvents(this, this);
            this.recipes();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.getServer().getPluginManager().registerEvents(this, this);
        this.recipes();
        this.getServer().getConsoleSender()
                .sendMessage(ChatColor.GREEN + ChatColor.BOLD.toString() + strings[ints[1]]);
    }

    private void recipes() {
        final ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
        final ShapelessRecipe cactusSoup = new ShapelessRecipe(soup);
        // Two cacti and one bowl, in any grid position, craft one mushroom soup.
        cactusSoup.addIngredient(ints[3], Material.CACTUS);
        cactusSoup.addIngredient(ints[1], Material.BOWL);
        final ShapelessRecipe dyeSoup = new ShapelessRecipe(soup);
        // One ink sack restricted to data value 3, plus one bowl, also crafts soup.
        dyeSoup.addIngredient(ints[1], Material.INK_SACK, ints[4]);
        dyeSoup.addIngredient(ints[1], Material.BOWL);
        this.getServer().addRecipe(cactusSoup);
        this.getServer().addRecipe(dyeSoup);
    }

    private static int compareDoubles(double n, double n1) {
        // Returns 1, 0 or -1; since every comparison with NaN is false, a NaN argument gives -1.
        return (n > n1) ? " ".length() : ((n == n1) ? "".length() : -" ".length());
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isSameObject(Object o, Object o2) {
        return o == o2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    static {
        // Order matters: initStrings reads ints for sizes and indices, and xorDecode starts its
        // counters at ints[0].
        initInts();
        initStrings();
    }
}
