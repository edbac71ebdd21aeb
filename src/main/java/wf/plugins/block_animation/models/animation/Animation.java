/*
 * Places a model's frames in a world at an origin, rotated by a Facing, and plays them over time.
 * frames maps a tick number to the blocks shown at that tick, given as offsets from x, y and z.
 * start schedules a TickRunnable whose callback advances a tick counter on each run, clears the
 * previous frame's blocks and places the next frame. lastBlocks records what was placed, so the
 * next frame, a restart or stop can set it back to air. Direction, looping and whether existing
 * blocks are overwritten come from AnimationSettings.
 */
package wf.plugins.block_animation.models.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

import wf.plugins.block_animation.main.Main;
import wf.plugins.block_animation.models.animation.settings.AnimationSettings;
import wf.plugins.block_animation.models.runnable.tick_runnable.TRunnable;
import wf.plugins.block_animation.models.runnable.tick_runnable.TickRunnable;

public class Animation implements Cloneable {
    private String name;
    private String customName;
    private double x;
    private double y;
    private double z;
    private World world;
    /**
     * Defaults to EAST, which leaves offsets unchanged, for constructors that take no facing.
     */
    private Facing facing = Facing.EAST;

    private HashMap<Integer, BlockModel[]> frames = new HashMap<>();
    private TickRunnable task;
    /**
     * Blocks this animation currently shows; null when nothing is shown.
     */
    private BlockModel[] lastBlocks;

    public Animation(double x, double y, double z, World world, HashMap<Integer, BlockModel[]> frames) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.frames = frames;
    }

    public Animation(double x, double y, double z, World world, Facing facing) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.facing = facing;
    }

    public Animation(double x, double y, double z, World world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public Animation(String name, double x, double y, double z, World world) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public Animation(String name, double x, double y, double z, World world, Facing facing) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.facing = facing;
    }

    public Animation(String name, String customName, World world, double x, double y, double z) {
        this.customName = customName;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    public Animation(String name, String customName, World world, double x, double y, double z, Facing facing) {
        this.customName = customName;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.facing = facing;
    }

    public void start(AnimationSettings settings) {
        // A running animation is stopped and its shown blocks cleared before the new task starts,
        // so a restart does not leave the old frame standing.
        if(task != null) {
            task.stop();
            if(lastBlocks != null) setAir(lastBlocks);
        }
        lastBlocks = null;
        // Highest frame key; an empty map gives 0.
        int maxTicks = frames.keySet().stream().mapToInt(v -> v).max().orElse(0);
        task = new TickRunnable(new TRunnable() {
            boolean reverse = settings.isReverse();
            int ticks = reverse ? maxTicks : 0;
            public void run(int n) {
                // Past either end with infinity and reversePostEnd, only the direction flips. With
                // maxTicks 10, the run at tick 11 finds no frame, since 10 is the largest key, and
                // the next run shows frame 10 again. Without reversePostEnd the counter jumps back
                // to its start. Without infinity the task is stopped, but the rest of this run
                // still executes.
                if((reverse && ticks < 0) || (ticks > maxTicks)) {
                    if(settings.isInfinity()) {
                        if(settings.isReversePostEnd()) reverse = !reverse;
                        else ticks = reverse ? maxTicks : 0;
                    }else {
                        task.stop();
                    }
                }
                BlockModel[] blocks = frames.get(ticks);
                // A tick with no frame clears nothing, so gaps between keys keep the last shown
                // frame in place.
                if(blocks != null) {
                    if(lastBlocks != null) setAir(lastBlocks);
                    // In replace mode the whole frame is remembered. Otherwise only the blocks
                    // actually placed into empty spaces are remembered, so clearing never removes
                    // blocks that were already in the world.
                    if(settings.isReplaceBlocks()) {
                        setBlocks(blocks);
                        lastBlocks = blocks;
                    }
                    else {
                        lastBlocks = setBlocksNotReplace(blocks);
                    }
                }
                ticks += reverse ? -1 : 1;
            }
        }, Main.getPlugin(), 1 ,0);
    }

    /**
     * Clearing lastBlocks means a second stop leaves the world unchanged.
     */
    public void stop() {
        if(task != null) task.stop();
        if(lastBlocks != null) {
            setAir(lastBlocks);
            lastBlocks = null;
        }
    }
    private void setBlocks(BlockModel[] blocks) {
        if(blocks.length == 0) return;
        // >> 4 turns a block coordinate into a chunk coordinate: x 100 with offset 5 gives block
        // 105, which is chunk 6. Only the first block's chunk is checked; if it is unloaded, the
        // frame is not placed.
        if(!world.isChunkLoaded((int) (x + blocks[0].getX()) >> 4, (int) (z + blocks[0].getZ()) >> 4)) return;
        for(BlockModel model : blocks) {
            Point3D point = facing.getPointForFacing(model.getX(), model.getY(), model.getZ());
            Block block = world.getBlockAt((int) (x + point.getX()), (int) (y + point.getY()), (int) (z + point.getZ()));
            // false skips physics updates, so neighbouring blocks are not triggered as frames
            // change.
            block.setType(model.getType(), false);
            if(model.getBlockData() != null)  block.setBlockData(model.getBlockData(), false);
        }
    }

    private BlockModel[] setBlocksNotReplace(BlockModel[] blocks) {
        List<BlockModel> models = new ArrayList<>();
        // Returning null leaves lastBlocks null, so nothing is cleared before the next frame.
        if(blocks.length == 0) return null;
        if(!world.isChunkLoaded((int) (x + blocks[0].getX()) >> 4, (int) (z + blocks[0].getZ()) >> 4)) return null;
        for(BlockModel model : blocks) {
            Point3D point = facing.getPointForFacing(model.getX(), model.getY(), model.getZ());
            Block block = world.getBlockAt((int) (x + point.getX()), (int) (y + point.getY()), (int) (z + point.getZ()));
            // Occupied positions are left untouched and are not recorded.
            if(!block.isEmpty()) continue;
            models.add(model);
            block.setType(model.getType(), false);
            if(model.getBlockData() != null)  block.setBlockData(model.getBlockData(), false);
        }
        return models.toArray(new BlockModel[0]);
    }

    /**
     * Offsets are rotated exactly as when placing, so the same positions are cleared.
     */
    private void setAir(BlockModel[] blocks) {
        for(BlockModel model : blocks) {
            Point3D point = facing.getPointForFacing(model.getX(), model.getY(), model.getZ());
            world.getBlockAt((int) (x + point.getX()), (int) (y + point.getY()), (int) (z + point.getZ())).setType(Material.AIR, false);
        }
    }

    @Override
    protected Animation clone() {
        try {
            return (Animation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public HashMap<Integer, BlockModel[]> getFrames() {
        return frames;
    }

    public void setFrames(HashMap<Integer, BlockModel[]> frames) {
        this.frames = frames;
    }

    public TickRunnable getTask() {
        return task;
    }

    public void setTask(TickRunnable task) {
        this.task = task;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public BlockModel[] getLastBlocks() {
        return lastBlocks;
    }

    public void setLastBlocks(BlockModel[] lastBlocks) {
        this.lastBlocks = lastBlocks;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    @Override
    public String toString() {
        return "Animation{" +
                "name='" + name + '\'' +
                ", customName='" + customName + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", world=" + world +
                ", frames=" + frames +
                ", task=" + task +
                ", lastBlocks=" + Arrays.toString(lastBlocks) +
                '}';
    }
}
