// Vault API stand-in.
package net.milkbowl.vault.chat;

import java.util.*;
import org.bukkit.entity.Player;

public class Chat {
    public final Map<String, String> prefixes = new HashMap<>();

    /**
     * Ignores the world argument and reads this map, empty if unset, whereas Vault asks its chat
     * provider.
     */
    public String getPlayerPrefix(String world, Player player) { return prefixes.getOrDefault(player.getName(), ""); }
}
