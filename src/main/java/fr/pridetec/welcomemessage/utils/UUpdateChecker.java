/*
 * Looks up a resource's newest version over HTTP off the calling thread and passes it to a
 * callback, appending the resource id to a base URL.
 */
package fr.pridetec.welcomemessage.utils;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UUpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UUpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Hands SpigotMC's latest version to the consumer; welcomemessage.update-url replaces the API.
     */
    public void getVersion(Consumer<String> consumer) {
        String url = System.getProperty("welcomemessage.update-url", "https://api.spigotmc.org/legacy/update.php?resource=");
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Scanner scanner = new Scanner(new URL(url + resourceId).openStream())) {
                // Runs on the async thread and takes the first whitespace-separated token of the
                // body; on any failure, an empty body included, the consumer is not called.
                consumer.accept(scanner.next());
            } catch (Exception e) {
                plugin.getLogger().warning("Unable to check for updates: " + e);
            }
        });
    }

}
