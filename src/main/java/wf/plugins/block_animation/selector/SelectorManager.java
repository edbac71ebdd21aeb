/*
 * Keeps each player's wand selection in a static map keyed by player name and answers queries
 * about it. The same map is shared and mutable through getSelectors, which WandListener fills on
 * clicks. Two helpers sit alongside it: one takes the per-axis maximum of a frame's offsets, and
 * one fills a box with a single material.
 */
package wf.plugins.block_animation.selector;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.World;

import wf.plugins.block_animation.models.animation.BlockModel;
import wf.plugins.block_animation.models.selector.SelectedCuboid;
import wf.plugins.block_animation.models.selector.SelectedPoint;

public class SelectorManager {
    // Selections by player name.
    private static HashMap<String, SelectedCuboid> selectors = new HashMap<>();

    public static SelectedPoint getMainPoint(String pn) {
        // A player with no entry gets null, and no entry is created for them.
        SelectedCuboid cuboid = selectors.get(pn);
        return cuboid == null ? null : cuboid.getP1();
    }

    public static boolean isFullSelected(String pn) {
        SelectedCuboid cuboid = selectors.get(pn);
        // Both points must be set; a right click and a left click set them separately.
        return cuboid != null && cuboid.getP1() != null && cuboid.getP2() != null;
    }

    /**
     * The largest x, y and z offsets among the blocks, each taken on its own.
     */
    public static SelectedPoint getMaxPoint(BlockModel[] blocks, World world) {
        // Each axis is maximised on its own, so the result need not be any block's offset: offsets
        // (2, 0, 0) and (0, 3, 1) give (2, 3, 1). An empty array gives (0, 0, 0).
        return new SelectedPoint(world,
                Arrays.stream(blocks).mapToInt(BlockModel::getX).max().orElse(0),
                Arrays.stream(blocks).mapToInt(BlockModel::getY).max().orElse(0),
                Arrays.stream(blocks).mapToInt(BlockModel::getZ).max().orElse(0));
    }

    /**
     * Fills [x, x + width), [y, y + height), [z, z + length), the box that AnimationManager scans.
     */
    public static void setBlocks(World world, int x, int y, int z, int width, int height, int length, Material material) {
        // The upper bounds are exclusive, so x = 1 with width = 3 covers 1, 2 and 3, and a width
        // of 0 or less places nothing.
        for (int ix = x; ix < x + width; ix++) {
            for (int iy = y; iy < y + height; iy++) {
                for (int iz = z; iz < z + length; iz++) {
                    // Passing false sets the type without applying physics to the neighbouring
                    // blocks.
                    world.getBlockAt(ix, iy, iz).setType(material, false);
                }
            }
        }
    }

    /**
     * This returns the live map, so a caller's put or remove changes the stored selections.
     */
    public static HashMap<String, SelectedCuboid> getSelectors() {
        return selectors;
    }
}
