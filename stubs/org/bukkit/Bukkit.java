// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    static Server server;
    public static Server getServer() { return server; }
    public static String getName() { return "StandIn"; }
    public static String getVersion() { return "stand-in"; }
    /**
     * Always false here; Bukkit reports the server's online-mode setting.
     */
    public static boolean getOnlineMode() { return false; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static Player getPlayer(String name) { return server.players.get(name); }
    public static BukkitScheduler getScheduler() { return server; }
}
