// Stand-in for the Bukkit API: a block's material and its state properties, such as "[facing=east]".
package org.bukkit.block.data;

import java.util.Locale;

import org.bukkit.Material;

public class BlockData {
    private final Material material;
    private final String state;

    public BlockData(Material material, String state) {
        this.material = material;
        this.state = state;
    }

    public Material getMaterial() {
        return material;
    }

    public String getAsString() {
        // Prints the state as stored, while Bukkit lists every property of the block.
        return "minecraft:" + material.name().toLowerCase(Locale.ROOT) + state;
    }
}
