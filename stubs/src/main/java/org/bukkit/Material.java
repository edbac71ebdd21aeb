// Stand-in for the Bukkit API: air, the wand's stick and a few blocks to build with.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GLASS, OAK_PLANKS, OAK_STAIRS, STICK
}
