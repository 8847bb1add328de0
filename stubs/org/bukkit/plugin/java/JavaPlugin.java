// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    public PluginDescriptionFile description;
    public File dataFolder;
    YamlConfiguration config;
    boolean enabled;
    final Logger logger = new Logger(null, null) {
        public void log(LogRecord record) { System.out.println("[" + record.getLevel() + "] " + record.getMessage()); }
    };

    public void onEnable() {}
    public void onDisable() {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }

    public Server getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return getServer().commands.get(name); }
    public File getDataFolder() { return dataFolder; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }
    public boolean isEnabled() { return enabled; }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
        } catch (IOException alreadyThere) {
        }
    }

    public YamlConfiguration getConfig() {
        // Unlike Bukkit, no defaults from the jar's config.yml are attached here.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }
}
