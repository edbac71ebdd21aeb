/*
 * Reads and writes the YAML document of animation models and placed animations through one
 * FileConfiguration and File held in static fields. load must run first, since every getter and
 * setter works on the loaded configuration. The set methods only change that configuration in
 * memory, and saveFile writes it to disk. A model is stored as a list entry with its name and a
 * map from frame tick to a list of block maps. A placed animation is stored as one flat map of its
 * fields.
 */
package wf.plugins.block_animation.configs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import wf.plugins.block_animation.main.Main;
import wf.plugins.block_animation.models.animation.Animation;
import wf.plugins.block_animation.models.animation.AnimationModel;
import wf.plugins.block_animation.models.animation.BlockModel;
import wf.plugins.block_animation.models.animation.Facing;

/**
 * animations.yml in the data folder: the models (name, frames of tick to blocks) and the placed
 * animations (model name, custom name, world, position, facing).
 */
public class AnimationConfig {
    private static File file;
    private static FileConfiguration animations;

    public static void load() {
        file = new File(Main.getPlugin().getDataFolder(), "animations.yml");
        animations = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Rebuilds models from the list of maps under path, and an absent path gives an empty array.
     * The casts are unchecked, so a missing key throws NullPointerException when unboxed, and a
     * value of another type throws ClassCastException.
     */
    public static AnimationModel[] getAnimationModels(String path) {
        List<AnimationModel> models = new ArrayList<>();
        for (Map<?, ?> map : animations.getMapList(path)) {
            AnimationModel model = new AnimationModel((String) map.get("name"));
            for (Map.Entry<?, ?> frame : ((Map<?, ?>) map.get("frames")).entrySet()) {
                List<BlockModel> blocks = new ArrayList<>();
                for (Object value : (List<?>) frame.getValue()) {
                    Map<?, ?> block = (Map<?, ?>) value;
                    String data = (String) block.get("data");
                    // Material.valueOf throws IllegalArgumentException on an unknown type name. A
                    // block without a data key keeps null block data, which matches how
                    // setAnimationModels leaves the key out.
                    blocks.add(new BlockModel((int) block.get("x"), (int) block.get("y"), (int) block.get("z"),
                            Material.valueOf((String) block.get("type")), data == null ? null : Bukkit.createBlockData(data)));
                }
                // The cast expects each tick key to read back as an Integer. The model's frames
                // map is filled in place through its getter.
                model.getFrames().put((Integer) frame.getKey(), blocks.toArray(new BlockModel[0]));
            }
            models.add(model);
        }
        return models.toArray(new AnimationModel[0]);
    }

    public static Animation[] getAnimations(String path) {
        List<Animation> list = new ArrayList<>();
        for (Map<?, ?> map : animations.getMapList(path)) {
            // An Integer stored for x, y or z fails the double cast with ClassCastException. A
            // world name that matches no loaded world gives a null world from Bukkit.getWorld.
            list.add(new Animation((String) map.get("name"), (String) map.get("custom_name"), Bukkit.getWorld((String) map.get("world")),
                    (double) map.get("x"), (double) map.get("y"), (double) map.get("z"), Facing.ofString((String) map.get("facing"))));
        }
        return list.toArray(new Animation[0]);
    }

    public static void setAnimationModels(String path, AnimationModel[] models) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (AnimationModel model : models) {
            // A TreeMap writes the frames in tick order, so ticks 6, 0 and 5 come out as 0, 5 and
            // 6, whereas the model's HashMap keeps no set order.
            Map<Integer, List<Map<String, Object>>> frames = new TreeMap<>();
            model.getFrames().forEach((tick, blocks) -> {
                List<Map<String, Object>> saved = new ArrayList<>();
                for (BlockModel block : blocks) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("x", block.getX());
                    map.put("y", block.getY());
                    map.put("z", block.getZ());
                    map.put("type", block.getType().name());
                    // The data key is left out for a block with null block data, and
                    // getAnimationModels reads the missing key back as null.
                    if (block.getBlockData() != null) map.put("data", block.getBlockData().getAsString());
                    saved.add(map);
                }
                frames.put(tick, saved);
            });
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", model.getName());
            map.put("frames", frames);
            list.add(map);
        }
        // This replaces whatever was under path, but only in memory; saveFile must follow for the
        // change to reach disk.
        animations.set(path, list);
    }

    public static void setAnimations(String path, Animation[] installed) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Animation animation : installed) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", animation.getName());
            map.put("custom_name", animation.getCustomName());
            // The world is stored by name, and getAnimations looks it up again with
            // Bukkit.getWorld.
            map.put("world", animation.getWorld().getName());
            map.put("x", animation.getX());
            map.put("y", animation.getY());
            map.put("z", animation.getZ());
            map.put("facing", animation.getFacing().getName());
            list.add(map);
        }
        animations.set(path, list);
    }

    public static void saveFile() {
        try {
            animations.save(file);
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
