// Stand-in for the Bukkit API: the server's one world, its scheduler and its plug-in manager.
package org.bukkit;

import java.util.Locale;

import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static World world;
    private static BukkitScheduler scheduler;
    private static PluginManager pluginManager;

    /** Stand-in only: the host starts a fresh server with one empty world of this name. */
    public static void start(String worldName) {
        world = new World(worldName);
        scheduler = new BukkitScheduler();
        pluginManager = new PluginManager();
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /** Reads strings such as "minecraft:oak_stairs[facing=east]". */
    public static BlockData createBlockData(String data) {
        int state = data.indexOf('[');
        String material = (state < 0 ? data : data.substring(0, state)).replace("minecraft:", "");
        // Any state text is accepted here, while Bukkit throws on properties the material lacks.
        return new BlockData(Material.valueOf(material.toUpperCase(Locale.ROOT)), state < 0 ? "" : data.substring(state));
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
