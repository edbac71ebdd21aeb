// Stand-in for a Minecraft server: loads the plug-in as a server does and takes typed lines.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public static final String LINES = "Lines: /command (typed by the player), console command, op, deop, tab /command,"
            + " setblock x y z minecraft:type[state], block x y z, right x y z, left x y z, tp x y z, tick n, inventory, stop";
    private final PrintStream out;
    private final Player player;
    private final CommandSender console;
    private final JavaPlugin plugin;

    /** Starts a fresh server in serverFolder and enables the plug-in whose plugin.yml is on the class path. */
    public ConsoleServer(File serverFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.start("world");
        player = new Player("Steve", new Location(Bukkit.getWorld("world"), 0, 64, 0), out);
        console = new CommandSender() {
            public boolean isOp() {
                return true;
            }

            public void sendMessage(String message) {
                out.println(ChatColor.stripColor(message));
            }

            public String getName() {
                return "CONSOLE";
            }
        };
        URL yml = ConsoleServer.class.getClassLoader().getResource("plugin.yml");
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        // Like a server, the plug-in gets a class loader of its own, so each start begins afresh.
        ClassLoader loader = new URLClassLoader(new URL[]{new URL(yml, ".")}, ConsoleServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) loaded = findClass(name);
                    return loaded != null ? loaded : super.loadClass(name, resolve);
                }
            }
        };
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(serverFolder, "plugins/" + description.get("name")), ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public Player getPlayer() {
        return player;
    }

    /** Handles one typed line; false once the server has stopped. */
    public boolean line(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "console" -> command(console, line.trim().substring(7).trim());
                case "op", "deop" -> player.setOp(words[0].equals("op"));
                case "tab" -> {
                    String[] typed = line.substring(4).replaceFirst("^/", "").split(" ", -1);
                    out.println(plugin.getCommand(typed[0]).tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length)));
                }
                case "setblock" -> block(words).setBlockData(Bukkit.createBlockData(words[4]), false);
                case "block" -> out.println(block(words).getBlockData().getAsString());
                case "right", "left" -> {
                    Block block = block(words);
                    Action action = words[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
                    PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(), block);
                    Bukkit.getPluginManager().callEvent(event);
                    // An uncancelled left click breaks the block, as in creative mode.
                    if (!event.isCancelled() && action == Action.LEFT_CLICK_BLOCK) block.setType(Material.AIR, true);
                }
                case "tp" -> player.teleport(new Location(player.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                // Ticks pass only when typed here, whereas a real server advances twenty ticks
                // each second on its own.
                case "tick" -> Bukkit.getScheduler().advance(Long.parseLong(words[1]));
                case "inventory" -> {
                    for (ItemStack item : player.getInventory().getContents()) {
                        out.println(item.getType() + " " + ChatColor.stripColor(item.getItemMeta().getDisplayName())
                                + " " + ChatColor.stripColor(String.valueOf(item.getItemMeta().getLore())) + " (" + item.getItemMeta().getLocalizedName() + ")");
                    }
                }
                case "stop" -> {
                    plugin.onDisable();
                    return false;
                }
                default -> {
                    if (line.startsWith("/")) command(player, line.substring(1));
                    else out.println(LINES);
                }
            }
        } catch (Exception e) {
            out.println("An internal error occurred while attempting to perform this command");
            e.printStackTrace(out);
        }
        return true;
    }

    /**
     * Commands go straight to the plug-in's executor, unlike Bukkit: no permission from plugin.yml
     * is checked, no alias is resolved, and a false result prints no usage message.
     */
    private void command(CommandSender sender, String typed) {
        String[] words = typed.replaceFirst("^/", "").split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command.");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private Block block(String[] words) {
        return player.getWorld().getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ConsoleServer server = new ConsoleServer(new File("run"), out);
        out.println(LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!server.line(line)) return;
        }
        server.line("stop");
    }
}
