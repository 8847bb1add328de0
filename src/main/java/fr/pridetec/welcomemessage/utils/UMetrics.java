/*
 * Thin bStats Metrics subclass passing the plugin and service id straight through.
 */
package fr.pridetec.welcomemessage.utils;

import org.bstats.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

public class UMetrics extends Metrics {

    public UMetrics(JavaPlugin plugin, int serviceId) {
        super(plugin, serviceId);
    }

}
