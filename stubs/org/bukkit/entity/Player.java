// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name) implements CommandSender {
    public String getName() {
        return name;
    }

    public boolean isOp() {
        // Never op, unlike a real player.
        return false;
    }
}
