// Bukkit API stand-in.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String getName, boolean hasPlayedBefore) implements CommandSender {
    /**
     * Always a world named world here; Bukkit returns the player's current world.
     */
    public World getWorld() { return new World("world"); }
    public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }
    public void sendMessage(BaseComponent component) { sendMessage(ComponentSerializer.toString(component)); }
    public Player spigot() { return this; }

    public void chat(String message) {
        if (message.startsWith("/")) Bukkit.getServer().dispatchCommand(this, message.substring(1));
        else for (Player player : Bukkit.getOnlinePlayers()) player.sendMessage("<" + getName + "> " + message);
    }

    public record World(String getName) {}
}
