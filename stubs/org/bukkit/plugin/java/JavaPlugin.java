// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Path configFile;
    private FileConfiguration config;

    // Called by the server
    public void init(String pluginsFolder, Map<String, Object> description) throws IOException {
        configFile = Path.of(pluginsFolder, (String) description.get("name"), "config.yml");
        if (Files.exists(configFile)) {
            config = new Yaml().loadAs(Files.readString(configFile), FileConfiguration.class);
        }
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        if (config == null) {
            configFile.getParent().toFile().mkdirs();
            config = new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), FileConfiguration.class);
            saveConfig();
        }
    }

    public FileConfiguration getConfig() {
        // Null until a file was loaded or saveDefaultConfig ran; Bukkit's loads lazily instead.
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile, new Yaml().dumpAsMap(getConfig()));
        } catch (IOException e) {
            // Bukkit logs this failure instead of throwing.
            throw new RuntimeException(e);
        }
    }
}
