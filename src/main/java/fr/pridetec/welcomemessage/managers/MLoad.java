/*
 * Holds the plugin's startup and shutdown steps, run on the WelcomeMessage instance read when
 * MLoad is built: load the config, register listeners and commands, record whether Vault is
 * present, then log.
 */
package fr.pridetec.welcomemessage.managers;

import fr.pridetec.welcomemessage.WelcomeMessage;

import java.util.logging.Level;

public class MLoad {

    private final WelcomeMessage main = WelcomeMessage.getInstance();

    public void pluginLoad() {

        main.getULoadData().LoadConfig();

        main.getListenersManager().initListeners();
        main.getCommandsManager().initCommands();

        main.vault = main.getServer().getPluginManager().getPlugin("Vault") != null;

        main.logConsole(Level.INFO, "The plugin has been enabled !");

    }

    public void pluginDisable() {

        main.logConsole(Level.INFO, "The plugin has been disabled !");

    }

}
