// Stand-in for the Bukkit API: an in-memory world whose chunks are all loaded.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public boolean isChunkLoaded(int x, int z) {
        return true;
    }
}
