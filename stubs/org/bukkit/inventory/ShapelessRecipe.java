// Stands in for the Bukkit API: a recipe of ingredients in any order and its result.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(final ItemStack result) {
        this.result = result;
    }

    public ShapelessRecipe addIngredient(final int count, final Material ingredient) {
        return addIngredient(count, ingredient, 0);
    }

    public ShapelessRecipe addIngredient(final int count, final Material ingredient, final int data) {
        // Adds any number of ingredients, whereas Bukkit throws IllegalArgumentException once a
        // recipe would pass nine.
        for (int i = 0; i < count; i++) {
            ingredients.add(new ItemStack(ingredient, data));
        }
        return this;
    }

    @Override
    public String toString() {
        return ingredients + " -> " + result;
    }
}
