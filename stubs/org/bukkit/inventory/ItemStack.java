// Stands in for the Bukkit API: an item of a type and a data value.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private Material type;
    private final int data;

    public ItemStack(final Material type) {
        this(type, 0);
    }

    public ItemStack(final Material type, final int data) {
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public void setType(final Material type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return data == 0 ? type.name() : type + ":" + data;
    }
}
