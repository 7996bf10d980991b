/*
 * Implements the /universe command and its tab completion for managing worlds. The command shows
 * help pages, rewrites each loaded world's YAML file on reload, opens a chest GUI listing worlds
 * with click-to-teleport, teleports by name and creates worlds. Creation validates the name, the
 * world type and, for VOID, a generator name. It then schedules WorldCreater on the main thread
 * and snapshots the new world's properties into worlds/<name>.yml through setValue. Failures are
 * reported as numeric codes that the ErrorCode subcommand explains.
 */
package de.zaldalin.commands;

import de.zaldalin.ZaldaLinPlugin;
import de.zaldalin.utils.builder.FileBuilder;
import de.zaldalin.utils.builder.GuiBuilder;
import de.zaldalin.utils.builder.ItemBuilder;
import de.zaldalin.utils.builder.WorldCreater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public class ZaldaLinCommand implements CommandExecutor, TabCompleter {

    /**
     * Colored chat prefix shared with the plugin class, put before most replies.
     */
    private String prefix;

    private ZaldaLinPlugin zaldaLinPlugin;

    /**
     * Base folder; per-world files live in its worlds/ subfolder, one file per world name.
     */
    private String path;

    public ZaldaLinCommand(ZaldaLinPlugin zaldaLinPlugin, String prefix, String path){
        this.prefix = prefix;
        this.zaldaLinPlugin = zaldaLinPlugin;
        this.path = path;
    }

    /**
     * Opens a FileBuilder on the world's file and saves it without setting any value; an
     * IOException is only logged, so a reload loop still reaches the remaining worlds.
     */
    private void reload(World world) {
        FileBuilder file = new FileBuilder(path + "worlds/" + world.getName() + ".yml");
        try {
            file.save();
        } catch (IOException exception) {
            zaldaLinPlugin.getLogger().log(Level.WARNING, exception.getMessage());
        }
    }

    /**
     * Snapshots the world's current properties into its own file, every key prefixed with the
     * world name, e.g. world "lobby" gives "lobby.PVP" and "lobby.WorldBorder.Size".
     */
    private void setValue(World world){
        FileBuilder file = new FileBuilder(path + "worlds/" +world.getName()+".yml");
        // Skips writing when the file holds a key equal to the full file path string.
        if (file.contains(path + "worlds/" + world.getName() + ".yml")) return;
        try {
            // Enums such as Difficulty and Environment are stored by their names, the UID as a
            // string and the WorldType by getName, so every value is a YAML scalar; a single save
            // at the end of the chain writes all of them.
            file.setValue(world.getName()+".AllowAnimals", world.getAllowAnimals())
                    .setValue(world.getName()+".AllowMonster", world.getAllowMonsters())
                    .setValue(world.getName()+".AmbientSpawnLimit", world.getAmbientSpawnLimit())
                    .setValue(world.getName()+".AnimalSpawnLimit", world.getAnimalSpawnLimit())
                    .setValue(world.getName()+".Difficulty", world.getDifficulty().toString())
                    .setValue(world.getName()+".Environment", world.getEnvironment().toString())
                    .setValue(world.getName()+".FullTime", world.getFullTime())
                    .setValue(world.getName()+".KeepSpawnInMemory", world.getKeepSpawnInMemory())
                    .setValue(world.getName()+".MaxHeight", world.getMaxHeight())
                    .setValue(world.getName()+".MonsterSpawnLimit", world.getMonsterSpawnLimit())
                    .setValue(world.getName()+".PVP", world.getPVP())
                    .setValue(world.getName()+".SeaLevel", world.getSeaLevel())
                    .setValue(world.getName()+".Seed", world.getSeed())
                    .setValue(world.getName()+".ThunderDuration", world.getThunderDuration())
                    .setValue(world.getName()+".TicksPerAnimalSpawns", world.getTicksPerAnimalSpawns())
                    .setValue(world.getName()+".TicksPerMonsterSpawns", world.getTicksPerMonsterSpawns())
                    .setValue(world.getName()+".Time", world.getTime())
                    .setValue(world.getName()+".UID", world.getUID().toString())
                    .setValue(world.getName()+".WaterAnimalSpawnLimit", world.getWaterAnimalSpawnLimit())
                    .setValue(world.getName()+".WeatherDuration", world.getWeatherDuration())
                    .setValue(world.getName()+".WorldBorder.Center.World", world.getWorldBorder().getCenter().getWorld().getName())
                    .setValue(world.getName()+".WorldBorder.Center.X", world.getWorldBorder().getCenter().getBlockX())
                    .setValue(world.getName()+".WorldBorder.Center.Y", world.getWorldBorder().getCenter().getBlockY())
                    .setValue(world.getName()+".WorldBorder.Center.Z", world.getWorldBorder().getCenter().getBlockZ())
                    .setValue(world.getName()+".WorldBorder.Center.Pitch", world.getWorldBorder().getCenter().getPitch())
                    .setValue(world.getName()+".WorldBorder.Center.Yaw", world.getWorldBorder().getCenter().getYaw())
                    .setValue(world.getName()+".WorldBorder.damageAmount", world.getWorldBorder().getDamageAmount())
                    .setValue(world.getName()+".WorldBorder.damageBuffer", world.getWorldBorder().getDamageBuffer())
                    .setValue(world.getName()+".WorldBorder.Size", world.getWorldBorder().getSize())
                    .setValue(world.getName()+".WorldBorder.warningDistance", world.getWorldBorder().getWarningDistance())
                    .setValue(world.getName()+".WorldBorder.warningTime", world.getWorldBorder().getWarningTime())
                    .setValue(world.getName()+".WorldType", world.getWorldType().getName())
                    .save();
        } catch (IOException exception) {
            // A failed save only logs a warning; the world itself stays created and loaded.
            zaldaLinPlugin.getLogger().log(Level.WARNING, exception.getMessage());
        }
    }

    /**
     * Case-insensitive match against the five generator names; this list must stay in step with
     * ARGS4 and toVoidGenerator, or tab suggestions and accepted input drift apart.
     */
    private boolean isVoidGenerator(String generator) {
        boolean isVoidGenerator = false;
        if(generator.equalsIgnoreCase("VoidGenerator")){
            isVoidGenerator = true;
        }
        if(generator.equalsIgnoreCase("EmptyWorldGenerator")){
            isVoidGenerator = true;
        }
        if(generator.equalsIgnoreCase("CleanroomGenerator")){
            isVoidGenerator = true;
        }
        if(generator.equalsIgnoreCase("VoidWorld")){
            isVoidGenerator = true;
        }
        if(generator.equalsIgnoreCase("Custom")){
            isVoidGenerator = true;
        }
        return isVoidGenerator;
    }



    /**
     * Accepts NORMAL, FLAT or VOID in any case, the same set offered by ARGS3 and mapped by toEnv.
     */
    private boolean isEnv(String env) {
        boolean isEnv = false;
        if(env.equalsIgnoreCase("FLAT")){
            isEnv = true;
        }
        if(env.equalsIgnoreCase("NORMAL")){
            isEnv = true;
        }
        if(env.equalsIgnoreCase("VOID")){
            isEnv = true;
        }
        return isEnv;
    }
    /**
     * VOID maps to WorldType.CUSTOMIZED; an unknown name falls back to NORMAL, though callers
     * check isEnv first.
     */
    private WorldType toEnv(String env){
        WorldType type = WorldType.NORMAL;
        if(env.equalsIgnoreCase("NORMAL")){
            type = WorldType.NORMAL;
        }
        if(env.equalsIgnoreCase("FLAT")){
            type = WorldType.FLAT;
        }
        if(env.equalsIgnoreCase("VOID")){
            type = WorldType.CUSTOMIZED;
        }
        return type;
    }
    /**
     * Unmatched names default to Custom; e.g. "cleanroomgenerator" yields CleanroomGenerator
     * because the comparison ignores case.
     */
    private WorldCreater.VoidCatogory toVoidGenerator(String generator){
        WorldCreater.VoidCatogory category = WorldCreater.VoidCatogory.Custom;
        if(generator.equalsIgnoreCase("VoidGenerator")){
            category = WorldCreater.VoidCatogory.VoidGenerator;
        }
        if(generator.equalsIgnoreCase("EmptyWorldGenerator")){
            category = WorldCreater.VoidCatogory.EmptyWorldGenerator;
        }
        if(generator.equalsIgnoreCase("CleanroomGenerator")){
            category = WorldCreater.VoidCatogory.CleanroomGenerator;
        }
        if(generator.equalsIgnoreCase("VoidWorld")){
            category = WorldCreater.VoidCatogory.VoidWorld;
        }
        if(generator.equalsIgnoreCase("Custom")){
            category = WorldCreater.VoidCatogory.Custom;
        }
        return category;
    }


    /**
     * A placeholder suggestion for the second argument; create strips the angle brackets if it is
     * accepted as typed.
     */
    private  List<String> ARGS2 = Arrays.asList("<WorldName>");

    /**
     * First-argument suggestions: the subcommand names, the help page numbers 0 to 3 and
     * ErrorCode.
     */
    private List<String> ARGS1 = Arrays.asList(
            "create",
            "delete",
            "list",
            "info",
            "reload",
            "setspawn",
            "tp",
            "version",
            "import",
            "unload",
            "clone",
            "load",
            "confirm",
            "env",
            "0",
            "1",
            "2",
            "3",
            "ErrorCode"
    );
    /**
     * Third-argument suggestions, the world types understood by isEnv and toEnv.
     */
    private List<String> ARGS3 = Arrays.asList("NORMAL", "FLAT", "VOID");

    private List<String> ARGS4 = Arrays.asList("VoidGenerator", "EmptyWorldGenerator", "CleanroomGenerator", "VoidWorld", "Custom");

    /**
     * Returned for five or more arguments, offering one empty suggestion.
     */
    private List<String> BLANK = Arrays.asList("");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // args.length counts the word being typed, so a length of 1 completes the first argument;
        // copyPartialMatches keeps the entries that start with the typed text, ignoring case, e.g.
        // "cr" gives ["create"].
        switch (args.length) {
            case 1:
                return StringUtil.copyPartialMatches(args[0], ARGS1, new ArrayList<>());
            case 2:
                return StringUtil.copyPartialMatches(args[1], ARGS2, new ArrayList<>());
            case 3:
                return StringUtil.copyPartialMatches(args[2], ARGS3, new ArrayList<>());
            case 4:
                return StringUtil.copyPartialMatches(args[3], ARGS4, new ArrayList<>());
        }
        return BLANK;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // With no arguments, the help page 0 text is shown.
        if(args.length == 0){
            sender.sendMessage("");
            sender.sendMessage(prefix+"/uv create <World> | Create a new World");
            sender.sendMessage(prefix+"/uv delete <World> | Delete a world");
            sender.sendMessage(prefix+"/uv list <page> | list of all worlds");
            sender.sendMessage(prefix+"/uv info <World> <page> | list of all worlds");
        }else if(args.length == 1){
            // The help page checks are separate ifs, but args[0] can equal at most one of them.
            if(args[0].equalsIgnoreCase("0")){
                sender.sendMessage("");
                sender.sendMessage(prefix+"/uv create <World> | Create a new World");
                sender.sendMessage(prefix+"/uv delete <World> | Delete a world");
                sender.sendMessage(prefix+"/uv list <page> | list of all worlds");
                sender.sendMessage(prefix+"/uv info <World> <page> | list of all worlds");
            }
            if(args[0].equalsIgnoreCase("1")){
                sender.sendMessage("");
                sender.sendMessage(prefix+"/uv reload | Create a new World");
                sender.sendMessage(prefix+"/uv setspawn | Delete a world");
                sender.sendMessage(prefix+"/uv tp | list of all worlds");
                sender.sendMessage(prefix+"/uv version | list of all worlds");
            }
            if(args[0].equalsIgnoreCase("2")){
                sender.sendMessage("");
                sender.sendMessage(prefix+"/uv import | Create a new World");
                sender.sendMessage(prefix+"/uv unload | Delete a world");
                sender.sendMessage(prefix+"/uv clone | list of all worlds");
                sender.sendMessage(prefix+"/uv load | list of all worlds");
            }
            if(args[0].equalsIgnoreCase("3")){
                sender.sendMessage("");
                sender.sendMessage(prefix+"/uv confirm | Create a new World");
                sender.sendMessage(prefix+"/uv env | Delete a world");
                sender.sendMessage(prefix+"/uv errorcode | Delete a world");
            }
            // "rl" is a short alias; any sender, including the console, may run it.
            if(args[0].equalsIgnoreCase("rl") || args[0].equalsIgnoreCase("reload")){
                for(World world : Bukkit.getWorlds()){
                    reload(world);
                }
                sender.sendMessage("RELOADED");
            }
            if(args[0].equalsIgnoreCase("list")){
                // The list GUI is only for players; other senders get no reply.
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    // Six rows give 54 slots; the bottom row, slots 45 to 53, is filled with
                    // stained glass panes of data value 15 to frame the list.
                    GuiBuilder gui = new GuiBuilder(player, 6, "")
                            .setSlot(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (short)15).toItemStack(), new int[]{45,46,47,48,49,50,51,52,53})
                            .openInventory();
                    int i = 0;
                    // at most 45 worlds fit above the bottom row
                    for(World world :  Bukkit.getWorlds()){

                        // Each world gets a grass item at slot i showing its difficulty and seed;
                        // the click handler looks the world up by name at click time and teleports
                        // the clicking player to its spawn.
                        gui.setSlot(new ItemBuilder(Material.GRASS)
                                                .setName("§b"+world.getName())
                                                .setLore("Difficulty: "+world.getDifficulty(), "Seed: "+world.getSeed())
                                                .toItemStack(), i, event->{
                                        Player clicker = (Player) event.getWhoClicked();
                                        clicker.teleport(Bukkit.getWorld(world.getName()).getSpawnLocation());
                        });
                        i++;
                        // i is incremented before the check, so the world placed at slot 44 is
                        // still shown and the loop stops once i reaches 45.
                        if(i > 44) {
                            break;
                        }
                    }

                }
            }
            // The table explains codes 1001 to 1004, which the tp and create branches send below.
            if(args[0].equalsIgnoreCase("ErrorCode")){
                sender.sendMessage(prefix+"§bCode §8| §cReason §8| §3Method");
                sender.sendMessage(prefix+"§b1001 §8| §cThe world is already existing. §8| §3Change the name of the world in command.");
                sender.sendMessage(prefix+"§b1002 §8| §cThe world is not already existing. §8| §3Change the name of the world in command.");
                sender.sendMessage(prefix+"§b1003 §8| §cThe world dont have a name §8| §3give the world a name.");
                sender.sendMessage(prefix+"§b1004 §8| §cThis is not a Void Generator §8| §3You can tab the Void Generator");
            }
        }else if(args.length == 2){
            // Two-argument commands only act for players.
            if(sender instanceof Player){
                Player player = (Player) sender;
                if(args[0].equalsIgnoreCase("tp")){
                    // Teleports to the named world's spawn when a world with that exact name is
                    // loaded.
                    if((!args[1].isEmpty() && Bukkit.getWorld(args[1]) != null)){
                        player.teleport(Bukkit.getWorld(args[1]).getSpawnLocation());
                    }else{
                        if(args[1].isEmpty()){
                            player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1003§8)");
                            player.sendMessage(prefix+"§cUse: /uv errorcode");
                            return true;
                        }
                        // The fallback lookup uses the lower-cased name; if that finds a world,
                        // the command ends with no message.
                        if(Bukkit.getWorld(args[1].toLowerCase()) == null){
                            player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1002§8)");
                            player.sendMessage(prefix+"§cUse: /uv errorcode");
                            return true;
                        }
                    }
                }
            }
        }else if(args.length > 0 || args.length < 4) {
            if(sender instanceof Player){
                Player player = (Player) sender;
                if(args[0].equalsIgnoreCase("create")){
                // An empty world name is rejected with code 1003 before any lookup.
                if(args[1] == "" || args[1].isEmpty()){
                    // Echoes the raw arguments; args[2] exists here because at least three
                    // arguments were given.
                    sender.sendMessage("Arg0:"+args[0]+" Arg1: "+args[1]+" Arg2: "+args[2]+" Arg3: "+(args.length > 3 ? args[3] : ""));
                    player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1003§8)");
                    player.sendMessage(prefix+"§cUse: /uv errorcode");
                    return true;
                }
                // Strips angle brackets, so a completed "<WorldName>" becomes "WorldName"; the
                // lambdas below read this changed array.
                args[1] = args[1].replaceAll("<", "");
                args[1] = args[1].replaceAll(">", "");
                // An unknown type only prints the usage line and creates nothing.
                if(!isEnv(args[2])){
                    player.sendMessage("/uv create <Name> <env != Void> <VoidGenerator>");
                }else{
                    if(isEnv(args[2])){
                        if(args[2].equalsIgnoreCase("VOID")){
                            // VOID needs a fourth argument naming a known generator, e.g. "/uv
                            // create sky VOID cleanroomgenerator" gives type CUSTOMIZED with the
                            // CleanroomGenerator category; otherwise code 1004 is sent.
                            if(args.length > 3 && isVoidGenerator(args[3])){
                                // A name that is already loaded is refused with code 1001.
                                if(Bukkit.getWorld(args[1]) != null){
                                    player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1001§8)");
                                    player.sendMessage(prefix+"§cUse: /uv errorcode");
                                }else{
                                    player.sendMessage("World Create");
                                    // runTask runs the creation on the main thread in a later
                                    // tick, so "World Create" reaches the player before the world
                                    // exists and "COMPLIT!" follows once creation and the snapshot
                                    // are done.
                                    Bukkit.getScheduler().runTask(zaldaLinPlugin, () -> {
                                        new WorldCreater(args[1])
                                                .type(toEnv(args[2]))
                                                .voidGenerator(toVoidGenerator(args[3]))
                                                .createWorldBukkit();
                                        // Looks up the new world by name so its freshly created
                                        // properties are written to worlds/<name>.yml.
                                        setValue(Bukkit.getWorld(args[1]));
                                        player.sendMessage("COMPLIT!");
                                    });
                                }
                            }else if(args.length < 4 || !isVoidGenerator(args[3])){
                                player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1004§8)");
                                player.sendMessage(prefix+"§cUse: /uv errorcode");
                            }
                        }else{
                            // NORMAL and FLAT follow the same steps as VOID, without a generator.
                            if(Bukkit.getWorld(args[1]) != null){
                                player.sendMessage(prefix+"§cAn internal error has occurred. §8(§b#1001§8)");
                                player.sendMessage(prefix+"§cUse: /uv errorcode");
                            }else{
                                player.sendMessage("World Create");
                                Bukkit.getScheduler().runTask(zaldaLinPlugin, () -> {
                                    new WorldCreater(args[1])
                                            .type(toEnv(args[2]))
                                            .createWorldBukkit();
                                    setValue(Bukkit.getWorld(args[1]));
                                    player.sendMessage("COMPLIT!");

                                });
                            }

                        }
                    }

                }
                }
            }
        }
        // Returns true on every path, so Bukkit never prints the usage text from plugin.yml.
        return true;
    }
}
