package wf.plugins.block_animation.models.animation;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * A block's offset from the animation's origin, its type, and its block data, which is null when
 * the block has no state properties.
 */
public class BlockModel {
    /**
     * No setters: a block is changed by replacing it, as moveFrameBlocks does.
     */
    private int x;
    private int y;
    private int z;
    private Material type;
    private BlockData blockData;

    public BlockModel(int x, int y, int z, Material type, BlockData blockData) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.blockData = blockData;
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
        return type;
    }

    public BlockData getBlockData() {
        return blockData;
    }
}
