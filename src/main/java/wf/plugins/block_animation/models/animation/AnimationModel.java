package wf.plugins.block_animation.models.animation;

import java.util.HashMap;

public class AnimationModel {
    private String name;
    /**
     * Keyed by tick. A HashMap does not iterate in tick order.
     */
    private HashMap<Integer, BlockModel[]> frames = new HashMap<>();

    public AnimationModel(String name) {
        this.name = name;
    }

    /**
     * Shifts the offsets of every block of the frame. The blocks are replaced inside the frame's
     * own array, which installed animations share.
     */
    public void moveFrameBlocks(int frame, int x, int y, int z) {
        // The frame must exist; an unknown tick leaves blocks null and the loop throws.
        BlockModel[] blocks = frames.get(frame);
        for (int i = 0; i < blocks.length; i++) {
            BlockModel b = blocks[i];
            blocks[i] = new BlockModel(b.getX() + x, b.getY() + y, b.getZ() + z, b.getType(), b.getBlockData());
        }
    }

    public void moveBlocks(int x, int y, int z) {
        // Moves every frame by the same amount; only array slots change, never the key set.
        for (int frame : frames.keySet()) moveFrameBlocks(frame, x, y, z);
    }

    public String getName() {
        return name;
    }

    public HashMap<Integer, BlockModel[]> getFrames() {
        return frames;
    }
}
