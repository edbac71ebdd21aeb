// Stand-in for the Bukkit API: the one player of the console host, whose messages go to the console.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    /**
     * Every player starts as op in this stub, whereas in Bukkit op status comes from the server's
     * operator list.
     */
    private boolean op = true;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.location = location;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        out.println(ChatColor.stripColor(message));
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
