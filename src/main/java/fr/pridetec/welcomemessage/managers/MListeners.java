/*
 * Registers one LWelcome with the server's plugin manager under this plugin, so its handler
 * receives every PlayerJoinEvent.
 */
package fr.pridetec.welcomemessage.managers;

import fr.pridetec.welcomemessage.WelcomeMessage;
import fr.pridetec.welcomemessage.listeners.LWelcome;

import org.bukkit.plugin.PluginManager;

public class MListeners {
    private final WelcomeMessage main = WelcomeMessage.getInstance();

    public void initListeners() {

        PluginManager pm = main.getServer().getPluginManager();

        pm.registerEvents(new LWelcome(), main);

    }
}
