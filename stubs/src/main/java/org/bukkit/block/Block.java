// Stand-in for the Bukkit API: one block of the in-memory world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private BlockData data = new BlockData(Material.AIR, "");

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return data.getMaterial();
    }

    public boolean isEmpty() {
        return getType() == Material.AIR;
    }

    /**
     * The applyPhysics argument is ignored in this stub, unlike Bukkit, where true triggers
     * physics updates on neighbouring blocks.
     */
    public void setType(Material type, boolean applyPhysics) {
        data = new BlockData(type, "");
    }

    public BlockData getBlockData() {
        return data;
    }

    public void setBlockData(BlockData data, boolean applyPhysics) {
        this.data = data;
    }
}
