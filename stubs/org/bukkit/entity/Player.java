// Stands in for the Bukkit API: a player with health, food level and an item in hand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Holds health, food level and the held item in plain fields; setHealth skips Bukkit's range
 * check, which throws IllegalArgumentException.
 */
public class Player implements Damageable {
    private double health;
    private int foodLevel;
    private final ItemStack itemInHand;

    public Player(final double health, final int foodLevel, final ItemStack itemInHand) {
        this.health = health;
        this.foodLevel = foodLevel;
        this.itemInHand = itemInHand;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(final double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(final int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    @Override
    public String toString() {
        return "health " + health + ", food " + foodLevel + ", in hand " + itemInHand;
    }
}
