// Stands in for the Bukkit API: the item types that pSoup uses.
package org.bukkit;

public enum Material {
    MUSHROOM_SOUP, BOWL, CACTUS, INK_SACK
}
