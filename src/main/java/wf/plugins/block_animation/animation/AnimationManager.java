/*
 * Keeps the plugin's animation state in three static maps: models by name, the model each player
 * is editing keyed by player name, and placed animations keyed by custom name. init reads models
 * and placed animations from AnimationConfig and starts a repeating task that writes them back. A
 * player records frames by calling loadAnimation and then frame with a cuboid selection. The
 * scanned blocks go straight into the model, because loadedAnimations holds the same object that
 * allAnimations holds. setAnimation places a model at a point, and startAnimation runs it by its
 * custom name.
 */
package wf.plugins.block_animation.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import wf.plugins.block_animation.configs.AnimationConfig;
import wf.plugins.block_animation.main.Main;
import wf.plugins.block_animation.models.animation.Animation;
import wf.plugins.block_animation.models.animation.AnimationModel;
import wf.plugins.block_animation.models.animation.BlockModel;
import wf.plugins.block_animation.models.animation.Facing;
import wf.plugins.block_animation.models.animation.settings.AnimationSettings;
import wf.plugins.block_animation.models.animation.settings.DefaultAnimationSettings;
import wf.plugins.block_animation.models.selector.SelectedCuboid;
import wf.plugins.block_animation.models.selector.SelectedPoint;
import wf.plugins.block_animation.selector.SelectorManager;

public class AnimationManager {
    /**
     * Seconds between auto-saves; times 20 ticks per second this gives the 6000-tick delay and
     * period used in init.
     */
    private static int AUTO_SAVE_TIME = 60 * 5;
    private static HashMap<String, AnimationModel> allAnimations = new HashMap<>();
    private static HashMap<String, AnimationModel> loadedAnimations = new HashMap<>();
    private static HashMap<String, Animation> installedAnimations = new HashMap<>();

    private static boolean loaded = false;
    public static void init() {
        loadAllAnimation();
        new BukkitRunnable() {
            @Override
            public void run() {
                AnimationManager.saveAllAnimations();
            }
        }.runTaskTimer(Main.getPlugin(), AUTO_SAVE_TIME * 20, AUTO_SAVE_TIME * 20);
        // loaded is set only after the saved data has been read and the save task scheduled.
        loaded = true;
    }

    /**
     * Requires that the player has a model from loadAnimation and a selection in SelectorManager.
     * With add, the frame number is offset by the largest existing key: keys 0, 5 and 10 with
     * frame 2 store at 12. Otherwise a frame already at that number is replaced.
     */
    public static void frame(Player player, int frame, boolean add) {
        AnimationModel model = loadedAnimations.get(player.getName());
        SelectedCuboid cuboid = SelectorManager.getSelectors().get(player.getName());
        SelectedPoint p1 = cuboid.getP1();
        SelectedPoint p2 = cuboid.getP2();
        // p1 becomes the lowest corner and p2 the cuboid size rather than a corner, so getBlocks
        // scans the whole box, both points' own rows included, whichever corner was selected first.
        SelectedPoint min = new SelectedPoint(p1.getWorld(), Math.min(p1.getX(), p2.getX()), Math.min(p1.getY(), p2.getY()), Math.min(p1.getZ(), p2.getZ()));
        // Example: x values of 10 and 7 give a min of 7 and a width of 4, covering 7 through 10.
        p2 = new SelectedPoint(p2.getWorld(), Math.abs(p2.getX() - p1.getX()) + 1, Math.abs(p2.getY() - p1.getY()) + 1, Math.abs(p2.getZ() - p1.getZ()) + 1);
        p1 = min;
        int addcount = add ? model.getFrames().keySet().stream().mapToInt(v -> v).max().orElse(0) : 0;
        model.getFrames().put(frame + addcount, getBlocks(p1.getWorld(), p1.getX(), p1.getY(), p1.getZ(), p2.getX(), p2.getY(), p2.getZ()));
    }

    /**
     * Maps a player name to the model object itself, so frames recorded later change the entry
     * held in allAnimations; an unknown model name stores null.
     */
    public static void loadAnimation(String name, String animation) {
        loadedAnimations.put(name, allAnimations.get(animation));
    }

    public static void unsetAnimation(String name) {
        installedAnimations.remove(name);
    }

    /**
     * Places the model at the player's main selector point, or at the block the player stands in
     * when none is set. It is registered under name, replacing any earlier entry with that name.
     * modelName must exist in allAnimations.
     */
    public static void setAnimation(Player player, Facing facing, String modelName, String name) {
        SelectedPoint point = SelectorManager.getMainPoint(player.getName());
        if(point == null) point = new SelectedPoint(player.getWorld(), player.getLocation().getBlockX(), player.getLocation().getBlockY(), player.getLocation().getBlockZ());
        Animation animation = new Animation(modelName, point.getX(), point.getY(), point.getZ(), point.getWorld(), facing);
        animation.setCustomName(name);
        animation.setFrames(allAnimations.get(modelName).getFrames());
        installedAnimations.put(name, animation);
    }

    public static void startAnimation(String name, AnimationSettings settings) {
        // Null settings fall back to DefaultAnimationSettings; name must already be installed.
        if(settings == null) settings = new DefaultAnimationSettings();
        installedAnimations.get(name).start(settings);
    }

    public static void loadAllAnimation() {
        AnimationModel[] models = AnimationConfig.getAnimationModels("animations");
        for(AnimationModel model : models) allAnimations.put(model.getName(), model);
        Animation[] animations = AnimationConfig.getAnimations("installed_animations");
        for(Animation animation : animations) {
            AnimationModel model = allAnimations.get(animation.getName());
            // Placed animations whose model is not known are skipped and never enter
            // installedAnimations.
            if(model == null) continue;
            animation.setFrames(model.getFrames());
            installedAnimations.put(animation.getCustomName(), animation);
        }
    }

    public static void saveAllAnimations() {
        // Both sections are set before the single saveFile call, so that one write includes models
        // and placed animations.
        AnimationConfig.setAnimationModels("animations", allAnimations.values().toArray(new AnimationModel[0]));
        AnimationConfig.setAnimations("installed_animations", installedAnimations.values().toArray(new Animation[0]));
        AnimationConfig.saveFile();
    }

    /**
     * width, height and length are sizes counted from the corner x, y, z. Each non-empty block is
     * stored with its offset from that corner, and its block data only when hasBlockData finds
     * state properties.
     */
    private static BlockModel[] getBlocks(World world, int x, int y, int z, int width, int height, int length) {
        List<BlockModel> blocks = new ArrayList<>();
        for(int ix = x; ix < x + width; ix++) {
            for(int iy = y; iy < y + height; iy++) {
                for(int iz = z; iz < z + length; iz++) {
                    Block block = world.getBlockAt(ix, iy, iz);
                    if(block.isEmpty()) continue;
                    blocks.add(new BlockModel(ix - x, iy - y, iz - z, block.getType(), AnimationManager.hasBlockData(block.getBlockData()) ? block.getBlockData() : null));
                }
            }
        }
        // An all-empty box still yields one air entry at offset 0, 0, 0, so a stored frame is
        // never an empty array; Animation.setBlocks returns early on empty arrays.
        if(blocks.size() == 0) blocks.add(new BlockModel(0, 0, 0, Material.AIR, null));
        return blocks.toArray(new BlockModel[0]);
    }

    public static HashMap<String, AnimationModel> getAllAnimations() {
        return allAnimations;
    }

    public static void setAllAnimations(HashMap<String, AnimationModel> allAnimations) {
        AnimationManager.allAnimations = allAnimations;
    }

    public static HashMap<String, AnimationModel> getLoadedAnimations() {
        return loadedAnimations;
    }

    public static void setLoadedAnimations(HashMap<String, AnimationModel> loadedAnimations) {
        AnimationManager.loadedAnimations = loadedAnimations;
    }

    public static HashMap<String, Animation> getInstalledAnimations() {
        return installedAnimations;
    }

    public static void setInstalledAnimations(HashMap<String, Animation> installedAnimations) {
        AnimationManager.installedAnimations = installedAnimations;
    }

    // Block data carrying state properties is serialized with "[...]"
    public static boolean hasBlockData(BlockData data) {
        // Example: minecraft:stone has no brackets, so only its material is kept, while
        // minecraft:oak_stairs[facing=north,...] keeps its full data.
        return data.getAsString().contains("[");
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void setLoaded(boolean loaded) {
        AnimationManager.loaded = loaded;
    }
}
