package wf.plugins.block_animation.models.selector;

import org.bukkit.World;

public class SelectedPoint {
    private World world;
    private int x;
    private int y;
    private int z;

    public SelectedPoint(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Shifts this point itself.
     */
    public void add(int x, int y, int z) {
        // Mutates in place, so every holder of this point sees the shift.
        this.x += x;
        this.y += y;
        this.z += z;
    }

    /**
     * True when this point's x, y and z are each greater than other's.
     */
    public boolean isGreater(SelectedPoint other) {
        // Strict on every axis: (3, 64, 2) against (0, 64, 0) gives false, since y is equal.
        return other.x < x && other.y < y && other.z < z;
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
}
