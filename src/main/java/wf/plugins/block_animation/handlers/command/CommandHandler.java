/*
 * Runs the /animation command for operators who are players. The first word picks an action. Each
 * action checks its input with the static helpers at the bottom, then reads or changes shared
 * state in two places: AnimationManager, which holds all animations, the one each player has
 * loaded and the installed ones by name, and SelectorManager, which holds each player's cuboid
 * selection. Typed arguments are parsed by CommandBuilder into an Object array whose slots follow
 * the order of the declared Arguments. Order matters: frame needs a loaded animation and a full
 * selection, and play needs a name installed by set. onTabComplete offers the same words and fills
 * names from those shared maps.
 */
package wf.plugins.block_animation.handlers.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import wf.plugins.block_animation.animation.AnimationManager;
import wf.plugins.block_animation.configs.Config;
import wf.plugins.block_animation.configs.LanguageConfig;
import wf.plugins.block_animation.models.animation.Animation;
import wf.plugins.block_animation.models.animation.AnimationModel;
import wf.plugins.block_animation.models.animation.BlockModel;
import wf.plugins.block_animation.models.animation.Facing;
import wf.plugins.block_animation.models.animation.settings.AnimationSettings;
import wf.plugins.block_animation.models.animation.settings.DefaultAnimationSettings;
import wf.plugins.block_animation.models.selector.SelectedCuboid;
import wf.plugins.block_animation.models.selector.SelectedPoint;
import wf.plugins.block_animation.selector.SelectorManager;
import wf.plugins.block_animation.utils.command_builder.Argument;
import wf.plugins.block_animation.utils.command_builder.ArgumentType;
import wf.plugins.block_animation.utils.command_builder.CommandBuilder;
import wf.plugins.block_animation.utils.command_builder.CommandMessages;

/**
 * Serves as both executor and tab completer, so one registered instance can answer the command and
 * its completions.
 */
public class CommandHandler implements CommandExecutor, TabExecutor {

    /**
     * Adapts LanguageConfig.mess to the CommandMessages interface and is handed to every
     * builder.calculate call, so parse errors come out in the configured language.
     */
    private static CommandMessages cm = LanguageConfig::mess;

    /**
     * Every path returns true, so Bukkit never prints the plugin.yml usage text; a bad input is
     * answered only by the messages sent here. The operator check runs before the player check, so
     * an operator on the console gets YOU_NOT_PLAYER.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
        if (!sender.isOp()) {
            sender.sendMessage(ChatColor.RED + LanguageConfig.mess("YOU_NOT_HAVE_PERMISSION"));
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + LanguageConfig.mess("YOU_NOT_PLAYER"));
            return true;
        }

        Player p = (Player)sender;
        if (arguments.length == 0) {
            sender.sendMessage(ChatColor.YELLOW + LanguageConfig.mess("WRITE_ARGUMENT"));
            return true;
        }
        String arg = arguments[0];
        // Only this action is matched case-sensitively; the rest use equalsIgnoreCase.
        if (arg.equals("frame")) {
            // The selection is checked before parsing and the loaded animation after, so a player
            // with no selection is told to select first whatever they typed.
            if (isFullSelected(sender, p.getName())) return true;

            CommandBuilder builder = new CommandBuilder("/animation frame",
                    new Argument("frame", ArgumentType.INTEGER),
                    new Argument("add_to_last", ArgumentType.BOOLEAN_OB, false));
            // Start index 1 skips the action word. For example, "/animation frame 5 true" gives
            // arguments ["frame","5","true"], so slot 0 is 5 and slot 1 is true. A null result
            // means parsing failed and the command ends here.
            Object[] calculated = builder.calculate(sender, cm, arguments, 1);
            if (calculated == null) return true;

            if (checkLoadedAnimation(sender, p.getName())) return true;

            // Times only the AnimationManager.frame call; the elapsed milliseconds are shown in
            // gray after the success text.
            long t = System.currentTimeMillis();
            // The cast of slot 1 can unbox because add_to_last has the default false when it is
            // omitted.
            AnimationManager.frame(p,
                    (int)calculated[0],
                    (boolean)calculated[1]);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("FRAME_SUCCESSFULLY_SET") + ChatColor.GRAY + " (" + (System.currentTimeMillis() - t) + "ms)");
        } else if (arg.equalsIgnoreCase("load")) {
            // argsCheck counts the action word too, so expected 2 means one name after it;
            // "/animation load" alone has length 1 and is rejected.
            if (argsCheck(sender, "/animation load {name}", arguments.length, 2)) return true;
            if (containAnimation(sender, arguments[1])) return true;

            AnimationManager.loadAnimation(p.getName(), arguments[1]);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("ANIMATION_SUCCESSFULLY_LOAD"));
        } else if (arg.equalsIgnoreCase("create")) {
            if (argsCheck(sender, "/animation create {name}", arguments.length, 2)) return true;
            if (checkAlreadyExistsAnimation(sender, arguments[1])) return true;

            // The new model is put both into the full map and into this player's loaded slot, so
            // frame and edit work at once without a separate load.
            AnimationModel am = new AnimationModel(arguments[1]);
            AnimationManager.getAllAnimations().put(arguments[1], am);
            AnimationManager.getLoadedAnimations().put(p.getName(), am);

            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("ANIMATION_SUCCESSFULLY_CREATE"));
        } else if (arg.equalsIgnoreCase("set")) {
            // The facing is optional, so the minimum length is 3. The model name must exist among
            // all animations, and the new name must not already be installed.
            if (argsCheck(sender, "/animation set {model_name} {name} {@facing}", arguments.length, 3)) return true;
            if (containAnimation(sender, arguments[1])) return true;
            if (checkAlreadyExistsInstalledAnimation(sender, arguments[2])) return true;

            // EAST is used when no fourth word is given; a word Facing.ofString does not recognise
            // gives null and is reported with the facing part in red.
            Facing f = Facing.EAST;
            if (arguments.length > 3) {
                f = Facing.ofString(arguments[3]);
                if (f == null) {
                    sender.sendMessage(ChatColor.RED + "\n" + LanguageConfig.mess("WRONG_ARGUMENT"));
                    sender.sendMessage(ChatColor.GOLD + "/animation set {model_name} {name} " + ChatColor.RED + "{@facing}");
                    return true;
                }
            }

            AnimationManager.setAnimation(p, f, arguments[1], arguments[2]);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("ANIMATION_SUCCESSFULLY_SET"));
        } else if (arg.equalsIgnoreCase("unset")) {
            if (argsCheck(sender, "/animation unset {name}", arguments.length, 2)) return true;
            if (containInstalledAnimation(sender, arguments[1])) return true;

            AnimationManager.unsetAnimation(arguments[1]);
            sender.sendMessage(ChatColor.GOLD + "\n" + LanguageConfig.mess("ANIMATION_SUCCESSFULLY_UNSET"));
        } else if (arg.equalsIgnoreCase("play")) {
            CommandBuilder builder = new CommandBuilder("/animation play",
                    new Argument("name", ArgumentType.STRING),
                    new Argument("infinity", ArgumentType.BOOLEAN_OB),
                    new Argument("reverse", ArgumentType.BOOLEAN_OB),
                    new Argument("replaceBlocks", ArgumentType.BOOLEAN_OB),
                    new Argument("reversePostEnd", ArgumentType.BOOLEAN_OB));
            Object[] calculated = builder.calculate(sender, cm, arguments, 1);
            if (calculated == null) return true;

            // The installed-name check runs after parsing, so malformed flags are reported before
            // an unknown name.
            if (containInstalledAnimation(sender, arguments[1])) return true;

            // The four optional flags have no default, so an omitted one comes back null and takes
            // the matching DefaultAnimationSettings value. For example, "/animation play door
            // true" sets infinity to true and leaves the other three at their defaults.
            final boolean infinity = calculated[1] == null ? DefaultAnimationSettings.infinity : (boolean)calculated[1],
                    reverse = calculated[2] == null ? DefaultAnimationSettings.reverse : (boolean)calculated[2],
                    replaceBlocks = calculated[3] == null ? DefaultAnimationSettings.replaceBlocks : (boolean)calculated[3],
                    reversePostEnd = calculated[4] == null ? DefaultAnimationSettings.reversePostEnd : (boolean)calculated[4];

            // The anonymous settings return the four captured final values, so this play's choices
            // stay fixed even if DefaultAnimationSettings changes later.
            AnimationSettings settings = new AnimationSettings(){

                @Override
                public boolean isInfinity() {
                    return infinity;
                }

                @Override
                public boolean isReverse() {
                    return reverse;
                }

                @Override
                public boolean isReversePostEnd() {
                    return reversePostEnd;
                }

                @Override
                public boolean isReplaceBlocks() {
                    return replaceBlocks;
                }
            };
            AnimationManager.startAnimation(arguments[1], settings);

            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("ANIMATION_START"));
        } else if (arg.equalsIgnoreCase("delete")) {
            if (argsCheck(sender, "/animation delete {name}", arguments.length, 2)) return true;
            if (containAnimation(sender, arguments[1])) return true;

            // Removes the model only from the full map; the installed and loaded maps are not
            // touched here.
            AnimationManager.getAllAnimations().remove(arguments[1]);
            sender.sendMessage(ChatColor.RED + "\n" + LanguageConfig.mess("ANIMATION_SUCCESSFULLY_DELETE"));
        } else if (arg.equalsIgnoreCase("selectadd")) {
            // A full selection is required, so the selector map lookup below finds an entry.
            if (isFullSelected(sender, p.getName())) return true;

            CommandBuilder builder = new CommandBuilder("/animation selectadd",
                    new Argument("x", ArgumentType.INTEGER),
                    new Argument("y", ArgumentType.INTEGER_OB, 0),
                    new Argument("z", ArgumentType.INTEGER_OB, 0));
            Object[] calculated = builder.calculate(sender, cm, arguments, 1);
            if (calculated == null) return true;

            // Only the second point moves. For example, "/animation selectadd 3" gives x=3, y=0,
            // z=0 and shifts P2 three blocks along x.
            SelectorManager.getSelectors().get(p.getName()).getP2().add((int) calculated[0], (int) calculated[1], (int) calculated[2]);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("SUCCESSFULLY_ADD_SELECTION"));
            return true;
        } else if (arg.equalsIgnoreCase("wand")) {
            // Builds a stick with a display name, click-hint lore and the localized name
            // BlockAnimationWand, and adds it to the player's inventory.
            ItemStack item = new ItemStack(Material.STICK);
            ItemMeta item_meta = item.getItemMeta();
            item_meta.setDisplayName(ChatColor.AQUA + "BlockAnimation wand");
            item_meta.setLore(Arrays.asList(" ",
                    ChatColor.GOLD + "Main point: " + ChatColor.GREEN + "right click",
                    ChatColor.GOLD + "Second point: " + ChatColor.GREEN + "left click",
                    " "));
            item_meta.setLocalizedName("BlockAnimationWand");
            item.setItemMeta(item_meta);
            p.getInventory().addItem(item);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("GIVE_WAND"));
        } else if (arg.equalsIgnoreCase("unselect")) {
            if (containSelector(sender, p.getName())) return true;

            SelectorManager.getSelectors().remove(p.getName());
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("SELECTION_SUCCESSFULLY_UNLOAD"));
        } else if (arg.equalsIgnoreCase("language")) {
            if (argsCheck(sender, "/animation language {lang}", arguments.length, 2)) return true;
            if (isLanguageAvailable(sender, arguments[1])) return true;

            // The value is set before Config.save so that the saved file holds the new language.
            // The success message is read after loadLanguage, so it already appears in that
            // language.
            Config.config.set("language", arguments[1]);
            LanguageConfig.loadLanguage(arguments[1]);
            Config.save();
            sender.sendMessage(ChatColor.GREEN + "\n\n" + LanguageConfig.mess("LANGUAGE_SUCCESSFULLY_SET"));
        } else if (arg.equalsIgnoreCase("clearblocks")) {
            // Stops each installed animation but leaves it in the installed map, so it can be
            // played again.
            for (Animation animation : AnimationManager.getInstalledAnimations().values()) {
                animation.stop();
            }

            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("SUCCESSFULLY_CLEAR"));
        } else if (arg.equalsIgnoreCase("move")) {
            if (isFullSelected(sender, p.getName())) return true;

            // Both points of the selection are shifted by the offsets, as selectadd shifts the
            // second one.
            CommandBuilder builder = new CommandBuilder("/animation move",
                    new Argument("x", ArgumentType.INTEGER),
                    new Argument("y", ArgumentType.INTEGER_OB, 0),
                    new Argument("z", ArgumentType.INTEGER_OB, 0));
            Object[] calculated = builder.calculate(sender, cm, arguments, 1);
            if (calculated == null) return true;

            // isFullSelected passed above, so this entry exists. Both points get the same offset,
            // which keeps the cuboid's size.
            SelectedCuboid cuboid = SelectorManager.getSelectors().get(p.getName());
            cuboid.getP1().add((int) calculated[0], (int) calculated[1], (int) calculated[2]);
            cuboid.getP2().add((int) calculated[0], (int) calculated[1], (int) calculated[2]);
            sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("SUCCESSFULLY_MOVE_SELECTION"));

        } else if (arg.equalsIgnoreCase("edit")) {
            // Every edit action works on the player's loaded model, so the check comes before the
            // action word is read.
            if (checkLoadedAnimation(sender, p.getName())) return true;
            AnimationModel model = AnimationManager.getLoadedAnimations().get(p.getName());

            // "/animation edit" typed alone reads as an unknown action, which lists the actions.
            arg = arguments.length > 1 ? arguments[1] : "";
            if (arg.equalsIgnoreCase("loadframe")) {
                // The origin is the selection's first point when there is one; otherwise it is the
                // block the player stands on.
                SelectedCuboid sc = SelectorManager.getSelectors().get(p.getName());
                SelectedPoint sp;
                if (sc == null) {
                    sp = new SelectedPoint(p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
                } else {
                    sp = sc.getP1();
                }

                CommandBuilder builder = new CommandBuilder("/animation edit loadframe",
                        new Argument("frame", ArgumentType.INTEGER),
                        new Argument("clear_blocks", ArgumentType.BOOLEAN_OB, false),
                        new Argument("add_size", ArgumentType.INTEGER_OB, 2));
                // Start index 2 skips both "edit" and the action word.
                Object[] calculated = builder.calculate(sender, cm, arguments, 2);
                if (calculated == null) return true;

                // Stops here when the given tick has no frame in the model.
                if (containFrame(sender, model, (int)calculated[0])) return true;

                BlockModel[] blocks = model.getFrames().get((int)calculated[0]);
                // getMaxPoint is given the frame's blocks and the origin's world; its coordinates
                // are added to the origin to place the far corner.
                SelectedPoint max = SelectorManager.getMaxPoint(blocks, sp.getWorld());
                int add = (int) calculated[2];
                // The far corner is the origin plus max plus add_size on each axis. For example,
                // an origin of (10,64,10), a max of (3,2,4) and add 2 give (15,68,16).
                SelectedCuboid selection = new SelectedCuboid(sp, new SelectedPoint(max.getWorld(), sp.getX() + max.getX() + add, sp.getY() + max.getY() + add, sp.getZ() + max.getZ() + add));
                // The new cuboid replaces the player's selection before its second point is
                // compared with the old one below.
                SelectorManager.getSelectors().put(p.getName(), selection);

                // Keeps the earlier second point when the newly computed one is smaller than it,
                // using isGreater, so a larger selection the player already had is not shrunk.
                selection.setP2(sc == null || sc.getP2() == null || !sc.getP2().isGreater(selection.getP2()) ? selection.getP2() : sc.getP2());

                SelectedPoint min = selection.getP1();
                max = selection.getP2();
                // Turns the second point into a size relative to the first. Continuing the
                // example, (15,68,16) minus (10,64,10) gives (5,4,6).
                max = new SelectedPoint(max.getWorld(), max.getX() - min.getX(), max.getY() - min.getY(), max.getZ() - min.getZ());
                // With clear_blocks, the region from the origin is set to AIR using the size plus
                // add again, so the example clears (7,6,8).
                if ((boolean) calculated[1]) SelectorManager.setBlocks(sp.getWorld(),
                        sp.getX(),
                        sp.getY(),
                        sp.getZ(),
                        max.getX() + add,
                        max.getY() + add,
                        max.getZ() + add,
                        Material.AIR);
                // Each block is placed at the origin plus its stored offset with physics off. The
                // block data set afterwards overrides the plain type's default state.
                for (BlockModel b : blocks) {
                    Block block = sp.getWorld().getBlockAt(sp.getX() + b.getX(), sp.getY() + b.getY(), sp.getZ() + b.getZ());
                    block.setType(b.getType(), false);
                    if (b.getBlockData() != null) block.setBlockData(b.getBlockData(), false);
                }
            } else if (arg.equalsIgnoreCase("deleteframe")) {
                CommandBuilder builder = new CommandBuilder("/animation edit deleteframe",
                        new Argument("frame", ArgumentType.INTEGER));
                Object[] calculated = builder.calculate(sender, cm, arguments, 2);
                if (calculated == null) return true;

                if (containFrame(sender, model, (int)calculated[0])) return true;

                // Frames are keyed by tick, so removing one leaves the other ticks unchanged.
                model.getFrames().remove((int)calculated[0]);

                sender.sendMessage(ChatColor.GOLD + "\n" + LanguageConfig.mess("SUCCESSFULLY_DELETE_FRAME"));
            } else if (arg.equalsIgnoreCase("setframetick")) {
                CommandBuilder builder = new CommandBuilder("/animation edit setframetick",
                        new Argument("frame", ArgumentType.INTEGER),
                        new Argument("to", ArgumentType.INTEGER));
                Object[] calculated = builder.calculate(sender, cm, arguments, 2);
                if (calculated == null) return true;

                if (containFrame(sender, model, (int)calculated[0])) return true;

                // The blocks are read before the remove so they can be stored under the new tick.
                // put overwrites any frame already at that tick, and when frame equals to, the
                // frame ends up where it was.
                BlockModel[] blocks = model.getFrames().get((int)calculated[0]);
                model.getFrames().remove((int)calculated[0]);
                model.getFrames().put((int)calculated[1], blocks);

                sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("SET_FRAME_NUMBER"));
            } else if (arg.equalsIgnoreCase("moveframeblocks")) {
                CommandBuilder builder = new CommandBuilder("/animation edit moveframeblocks",
                        new Argument("frame", ArgumentType.INTEGER),
                        new Argument("x", ArgumentType.INTEGER),
                        new Argument("y", ArgumentType.INTEGER_OB, 0),
                        new Argument("z", ArgumentType.INTEGER_OB, 0));
                Object[] calculated = builder.calculate(sender, cm, arguments, 2);
                if (calculated == null) return true;

                if (containFrame(sender, model, (int)calculated[0])) return true;

                // Slot 0 is the frame's tick and slots 1 to 3 are the x, y and z offsets; y and z
                // default to 0.
                model.moveFrameBlocks((int)calculated[0], (int)calculated[1], (int)calculated[2], (int)calculated[3]);

                sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("MOVED_FRAME_BLOCKS"));
            } else if (arg.equalsIgnoreCase("moveallframesblocks")) {
                CommandBuilder builder = new CommandBuilder("/animation edit moveallframesblocks",
                        new Argument("x", ArgumentType.INTEGER),
                        new Argument("y", ArgumentType.INTEGER_OB, 0),
                        new Argument("z", ArgumentType.INTEGER_OB, 0));
                Object[] calculated = builder.calculate(sender, cm, arguments, 2);
                if (calculated == null) return true;

                // Times the shift applied to every frame, reported in milliseconds like the frame
                // action.
                long t = System.currentTimeMillis();
                model.moveBlocks((int)calculated[0], (int)calculated[1], (int)calculated[2]);

                sender.sendMessage(ChatColor.GREEN + "\n" + LanguageConfig.mess("MOVED_FRAME_BLOCKS") + ChatColor.GRAY + " (" + (System.currentTimeMillis() - t) + "ms)");
            } else {
                sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("WRONG_ARGUMENT"));
                sender.sendMessage(ChatColor.GREEN + LanguageConfig.mess("POSSIBLE_INPUTS") + ChatColor.GOLD + "loadframe, deleteframe, setframetick, moveframeblocks, moveallframesblocks");
                return true;
            }
        } else if (arg.equalsIgnoreCase("test")) {
            // Saves every animation through AnimationManager; this action is not listed among the
            // possible inputs below.
            AnimationManager.saveAllAnimations();
            sender.sendMessage("Save");
        } else {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("WRONG_ARGUMENT"));
            sender.sendMessage(ChatColor.GREEN + LanguageConfig.mess("POSSIBLE_INPUTS") + ChatColor.GOLD + "language, set, unset, load, play, create, frame, wand, unselect, clearblocks, edit, move, selectadd");
            return true;
        }
        return true;
    }

    /**
     * Non-operators get no suggestions. The sender's name is the same key onCommand uses for a
     * player's loaded animation, which lets frame numbers be offered.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] arguments) {
        if (!sender.isOp()) return Collections.emptyList();
        String pn = sender.getName();

        // arguments always includes the word being typed, so length 1 means the first word and is
        // answered with the action list.
        if (arguments.length == 1) {
            return Arrays.asList("set", "unset", "frame", "create", "load", "delete", "play", "wand", "unselect", "language", "clearblocks", "edit", "move", "selectadd");
        }
        if (arguments.length > 1) {
            String arg = arguments[0];
            if (arg.equalsIgnoreCase("set")) {
                if (arguments.length == 2) {
                    // set's first argument is a model from the full map, while unset and play
                    // below suggest installed names instead.
                    return new ArrayList<>(AnimationManager.getAllAnimations().keySet());
                }
                if (arguments.length == 3) {
                    // The third slot is a new, free name, so only a placeholder word is offered.
                    return Collections.singletonList("name");
                }
                if (arguments.length == 4) {
                    return Arrays.asList(Facing.getAllFacings());
                }
            }
            if (arg.equalsIgnoreCase("unset")) {
                if (arguments.length == 2) {
                    return new ArrayList<>(AnimationManager.getInstalledAnimations().keySet());
                }
            }
            if (arg.equalsIgnoreCase("load")) {
                if (arguments.length == 2) {
                    return new ArrayList<>(AnimationManager.getAllAnimations().keySet());
                }
            }
            if (arg.equalsIgnoreCase("delete")) {
                if (arguments.length == 2) {
                    return new ArrayList<>(AnimationManager.getAllAnimations().keySet());
                }
            }
            if (arg.equalsIgnoreCase("play")) {
                if (arguments.length == 2) {
                    return new ArrayList<>(AnimationManager.getInstalledAnimations().keySet());
                }
            }
            if (arg.equalsIgnoreCase("language")) {
                if (arguments.length == 2) {
                    return Config.getAvailableLanguages();
                }
            }
            if (arg.equalsIgnoreCase("edit")) {
                if (arguments.length == 2) {
                    return Arrays.asList("deleteframe", "loadframe", "setframetick", "moveframeblocks", "moveallframesblocks");
                } else if (AnimationManager.getLoadedAnimations().containsKey(pn) && arguments.length == 3){
                    if (arguments[1].equalsIgnoreCase("deleteframe") || arguments[1].equalsIgnoreCase("loadframe") || arguments[1].equalsIgnoreCase("setframetick") || arguments[1].equalsIgnoreCase("moveframeblocks")) {
                        return getAllFramesNumber(AnimationManager.getLoadedAnimations().get(pn));
                    }
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Turns each frame key into its decimal string, in the order the frames map yields its keys.
     */
    private static List<String> getAllFramesNumber(AnimationModel model) {
        List<String> answer = new ArrayList<>();
        model.getFrames().keySet().forEach(i -> answer.add(i.toString()));
        return answer;
    }

    /**
     * Like every helper below, it returns true after messaging the sender when the check fails and
     * false when the caller may go on. Here, true means the tick has no frame.
     */
    public static boolean containFrame(CommandSender sender, AnimationModel animation, int frame) {
        if (!animation.getFrames().containsKey(frame)) {
            sender.sendMessage(ChatColor.RED + "\n" + LanguageConfig.mess("FRAME_NOT_FOUND"));
            return true;
        }
        return false;
    }

    /**
     * Returns true when lg is not in Config.getAvailableLanguages; the match is exact and
     * case-sensitive because it uses List.contains.
     */
    public static boolean isLanguageAvailable(CommandSender sender, String lg) {
        if (!Config.getAvailableLanguages().contains(lg)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("WRITE_AVAILABLE_LANGUAGE"));
            return true;
        }
        return false;
    }

    /**
     * Returns true and prints the usage string s when fewer than expected words were typed; extra
     * words are allowed.
     */
    public static boolean argsCheck(CommandSender sender, String s, int length, int expected) {
        if (length < expected) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("WRITE_ARGUMENT"));
            sender.sendMessage(ChatColor.GREEN + s);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the named player has no loaded animation, and also prints how to load one.
     */
    public static boolean checkLoadedAnimation(CommandSender sender, String name) {
        if (!AnimationManager.getLoadedAnimations().containsKey(name)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("ANIMATION_NOT_LOAD"));
            sender.sendMessage(ChatColor.GREEN + "/animation load {name}");
            return true;
        }
        return false;
    }

    /**
     * Returns true unless SelectorManager reports a full selection for the player.
     */
    public static boolean isFullSelected(CommandSender sender, String pn) {
        if (!SelectorManager.isFullSelected(pn)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("SELECT_TERRITORY"));
            return true;
        }
        return false;
    }

    /**
     * Looks the name up in the installed map, whereas containAnimation looks in the full map; both
     * send the same ANIMATION_NOT_FOUND text.
     */
    public static boolean containInstalledAnimation(CommandSender sender, String name) {
        if (!AnimationManager.getInstalledAnimations().containsKey(name)) {
            sender.sendMessage(ChatColor.RED + "\n" + LanguageConfig.mess("ANIMATION_NOT_FOUND"));
            return true;
        }
        return false;
    }

    public static boolean containAnimation(CommandSender sender, String animation) {
        if (!AnimationManager.getAllAnimations().containsKey(animation)) {
            sender.sendMessage(ChatColor.RED + "\n" + LanguageConfig.mess("ANIMATION_NOT_FOUND"));
            return true;
        }
        return false;
    }

    /**
     * Opposite test to containInstalledAnimation: returns true when the name is already installed,
     * which keeps set from reusing a name.
     */
    public static boolean checkAlreadyExistsInstalledAnimation(CommandSender sender, String name) {
        if (AnimationManager.getInstalledAnimations().containsKey(name)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("NAME_ALREADY_TAKEN"));
            return true;
        }
        return false;
    }

    /**
     * Returns true when a model with this name already exists, which keeps create from replacing
     * one.
     */
    public static boolean checkAlreadyExistsAnimation(CommandSender sender, String name) {
        if (AnimationManager.getAllAnimations().containsKey(name)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("ANIMATION_ALREADY_EXISTS"));
            return true;
        }
        return false;
    }

    /**
     * Returns true when the player has no selector entry at all. A partly made selection still
     * counts as present, so unselect can clear it.
     */
    public static boolean containSelector(CommandSender sender, String pn) {
        if (!SelectorManager.getSelectors().containsKey(pn)) {
            sender.sendMessage(ChatColor.YELLOW + "\n" + LanguageConfig.mess("SELECTION_NOT_FOUND"));
            return true;
        }
        return false;
    }
}
