/*
 * Bukkit plugin entry point that wires the welcome feature together. onEnable stores the static
 * instance first, saves the default config, then builds the managers and ULoadData before loading
 * and looking up a Vault chat provider. The shared lists new_players and welcomers are written by
 * LWelcome on a first join and read and trimmed by CWelcome. getChat hands the looked-up provider
 * to both for player prefixes.
 */
package fr.pridetec.welcomemessage;

import fr.pridetec.welcomemessage.managers.MCommands;
import fr.pridetec.welcomemessage.managers.MListeners;
import fr.pridetec.welcomemessage.managers.MLoad;
import fr.pridetec.welcomemessage.utils.ULoadData;
import fr.pridetec.welcomemessage.utils.UMetrics;
import fr.pridetec.welcomemessage.utils.UUpdateChecker;

import java.util.ArrayList;
import java.util.logging.Level;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class WelcomeMessage extends JavaPlugin {

    private static WelcomeMessage instance;

    private MLoad loadManager;
    private MListeners listenersManager;
    private MCommands commandsManager;

    private ULoadData uLoadData;


    public boolean vault = false;

    private static Chat chat = null;


    /**
     * Player names filled by LWelcome on a first join. A newcomer is removed after TIME seconds,
     * and welcomers are emptied once no newcomer is left.
     */
    public ArrayList<String> new_players = new ArrayList<>();
    public ArrayList<String> welcomers = new ArrayList<>();

    @Override
    public void onEnable() {

        // Must come before the managers and ULoadData are built, because each reads getInstance()
        // in a field initializer; built earlier they would keep null.
        instance = this;

        // Writes the bundled config.yml only when none exists yet, so the keys ULoadData reads are
        // present on a first run.
        saveDefaultConfig();

        loadManager = new MLoad();
        listenersManager = new MListeners();
        commandsManager = new MCommands();

        uLoadData = new ULoadData();

        loadManager.pluginLoad();

        setupChat();

        int pluginId = 12040;
        new UMetrics(this, pluginId);


        // The callback compares the plugin.yml version with the one returned, ignoring case, so
        // any difference, older or newer, is logged as an update.
        new UUpdateChecker(this, 94281).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
               logConsole(Level.INFO, "There is not a new update available !");
            } else {
                logConsole(Level.INFO, "There is a new update available: " + version + " !");
            }
        });

    }

    @Override
    public void onDisable() {

        loadManager.pluginDisable();

    }

    public static WelcomeMessage getInstance() {
        return instance;
    }

    public MLoad getLoadManager() {
        return loadManager;
    }

    public MListeners getListenersManager() {
        return listenersManager;
    }

    public MCommands getCommandsManager() {
        return commandsManager;
    }

    public ULoadData getULoadData() {
        return uLoadData;
    }

    public void logConsole(Level level, String msg) {

        getLogger().log(level, msg);

    }

    /**
     * Asks the server's services manager for the registered Chat service and keeps its provider in
     * the static field that getChat returns; the result reports whether a provider was found.
     */
    private boolean setupChat()
    {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        chat = rsp.getProvider();
        return chat != null;
    }

    public Chat getChat() {
        return chat;
    }
}
