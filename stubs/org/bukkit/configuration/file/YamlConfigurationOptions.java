// Bukkit API stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header = "";
    boolean copyDefaults;

    public YamlConfigurationOptions header(String text) { header = text; return this; }
    public YamlConfigurationOptions copyDefaults(boolean copy) { copyDefaults = copy; return this; }
}
