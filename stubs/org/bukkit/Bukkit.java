// Stand-in for Bukkit and its server, which loads the plug-in and runs typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    // A new server on the plug-ins folder given, or plugins/
    public static void main(String[] args) throws Exception {
        // Bukkit has no such entry point; this one builds one plugin from plugin.yml, then feeds
        // each typed line as a login or command until stop or end of input.
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        pluginManager = new PluginManager();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(args.length > 0 ? args[0] : "plugins", description);
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        String line;
        while (input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop")) {
            String[] words = line.split("\\s+");
            CommandSender sender = () -> true;
            if (words[0].equals("login")) {
                PlayerLoginEvent event = new PlayerLoginEvent(new Player(words[1]));
                pluginManager.callEvent(event);
                System.out.println(words[1] + (event.getResult() == null ? " joined"
                        : " turned away, " + event.getResult() + ": " + event.getKickMessage()));
                continue;
            }
            if (words[0].equals("as")) {
                sender = new Player(words[1]);
                words = Arrays.copyOfRange(words, 2, words.length);
            }
            Command command = plugin.getCommand(words[0]);
            if (command == null) {
                System.out.println("Unknown command: " + words[0]);
            } else {
                command.execute(sender, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
