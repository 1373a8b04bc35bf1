package quabenex.plugins.softBan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Turns away listed players at login with a randomly chosen fake connection error instead of a ban
 * message; ops manage the list through two commands.
 */
public class SoftBan extends JavaPlugin implements Listener, CommandExecutor {

    private final String[] crashMessages = {
            "We can't connect to the service right now. Please check your internet connection and try again. [Crash Code: #001]",
            "The server has encountered an error. Please restart your client. [Crash Code: #137]",
            "An unknown network issue has occurred. Please try reconnecting. [Crash Code: #404]",
            "Connection lost due to a server error. Please check your firewall settings. [Crash Code: #500]",
            "We are unable to verify your game version. Please reauthenticate with the launcher. [Crash Code: #011]",
            "Internal Exception: io.netty.handler.codec.DecoderException: Received unknown packet id 105"
    };

    private List<String> fakeCrashList = new ArrayList<>();

    @Override
    public void onEnable() {
        // Register the event listener
        Bukkit.getPluginManager().registerEvents(this, this);

        // Register the command executor
        getCommand("addFakeCrash").setExecutor(this);
        getCommand("removeFakeCrash").setExecutor(this);

        // Load the fake crash list from the config file
        loadFakeCrashList();

        // Log that the plugin has been enabled
        getLogger().info("SoftBan has been enabled!");
    }

    @Override
    public void onDisable() {
        // Save the fake crash list to the config file
        saveFakeCrashList();

        // Log that the plugin has been disabled
        getLogger().info("SoftBan has been disabled!");
    }

    // Load the fake crash list from the config file
    private void loadFakeCrashList() {
        // Writes the bundled config only when no config file exists yet, so the read below has a
        // file to load.
        saveDefaultConfig();

        FileConfiguration config = getConfig();
        // Replaces the in-memory list; a missing key yields an empty list, so nobody is blocked.
        fakeCrashList = config.getStringList("fakeCrashedPlayers");
    }

    // Save the fake crash list to the config file
    private void saveFakeCrashList() {
        FileConfiguration config = getConfig();
        config.set("fakeCrashedPlayers", fakeCrashList);
        // The list reaches disk only here, on disable, so command changes are not in the file
        // while the server runs.
        saveConfig();
    }

    /**
     * Runs before the player joins, so disallowing here stops the join and shows the message on
     * the disconnect screen.
     */
    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        // Check if the player is in the fake crash list
        if (fakeCrashList.stream().anyMatch(event.getPlayer().getName()::equalsIgnoreCase)) {
            // Get a random crash message from the list
            String crashMessage = getRandomCrashMessage();
            // Disallow the player from logging in and display the crash message
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + crashMessage);
        }
    }

    // Get a random crash message from the array of messages
    private String getRandomCrashMessage() {
        Random random = new Random();
        // nextInt(length) returns 0 to length - 1, so with six messages the index is always 0 to
        // 5.
        return crashMessages[random.nextInt(crashMessages.length)];
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Check if the sender is an operator
        if (!sender.isOp()) {
            // Non-ops get no reply; returning true keeps Bukkit from printing the usage text.
            return true;
        }

        // Check if the command is "addFakeCrash"
        if (command.getName().equalsIgnoreCase("addFakeCrash")) {
            // Check if the command has the correct number of arguments
            if (args.length != 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /addFakeCrash <playerName>");
                return true;
            }

            String playerName = args[0];

            // Check if the player is already in the fake crash list
            if (fakeCrashList.stream().noneMatch(playerName::equalsIgnoreCase)) {
                fakeCrashList.add(playerName);
                sender.sendMessage(ChatColor.GREEN + playerName + " has been added to the fake crash list.");
            } else {
                sender.sendMessage(ChatColor.RED + playerName + " is already in the fake crash list.");
            }

            return true;
        }

        // Check if the command is "removeFakeCrash"
        if (command.getName().equalsIgnoreCase("removeFakeCrash")) {
            // Check if the command has the correct number of arguments
            if (args.length != 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /removeFakeCrash <playerName>");
                return true;
            }

            String playerName = args[0];

            // Check if the player is in the fake crash list
            if (fakeCrashList.removeIf(playerName::equalsIgnoreCase)) {
                sender.sendMessage(ChatColor.GREEN + playerName + " has been removed from the fake crash list.");
            } else {
                sender.sendMessage(ChatColor.RED + playerName + " is not in the fake crash list.");
            }

            return true;
        }

        // Returning false lets Bukkit show the command's usage text.
        return false;
    }
}
