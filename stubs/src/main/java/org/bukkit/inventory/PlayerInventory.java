// Stand-in for the Bukkit API: a player's items; the first one is in the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        this.items.addAll(Arrays.asList(items));
        return new HashMap<>();
    }

    public ItemStack[] getContents() {
        return items.toArray(new ItemStack[0]);
    }

    public ItemStack getItemInMainHand() {
        // An empty hand gives null here, while Bukkit gives an AIR item.
        return items.isEmpty() ? null : items.get(0);
    }
}
