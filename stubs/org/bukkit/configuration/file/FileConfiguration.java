// Stand-in for Bukkit's FileConfiguration: a YAML map.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FileConfiguration extends LinkedHashMap<String, Object> {
    public List<String> getStringList(String path) {
        return new ArrayList<>((List<String>) getOrDefault(path, List.of()));
    }

    public void set(String path, Object value) {
        // Dotted paths stay one flat key, unlike Bukkit.
        put(path, value);
    }
}
