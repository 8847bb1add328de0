/*
 * Copies the message texts and the TIME delay from the plugin's config into public fields that
 * CWelcome and LWelcome read on each use. They stay null until LoadConfig runs, and config changes
 * take effect only after it runs again.
 */
package fr.pridetec.welcomemessage.utils;

import fr.pridetec.welcomemessage.WelcomeMessage;

public class ULoadData {

    private final WelcomeMessage main = WelcomeMessage.getInstance();

    public String LINE_1, LINE_2, WELCOME, ON_HOVER, NON_PLAYER_INSTANCE, CANT_SAY_WELCOME, UNKNOWN_PLAYER, CANT_WELCOME_YOURSELF;
    public Integer TIME;

    public void LoadConfig() {

        LINE_1 = main.getConfig().getString("messages.line-1");
        LINE_2 = main.getConfig().getString("messages.line-2");
        WELCOME = main.getConfig().getString("messages.welcome");
        ON_HOVER = main.getConfig().getString("messages.on-hover");
        // A missing time key reads as 0, so newcomers would expire almost at once.
        TIME = main.getConfig().getInt("time");
        NON_PLAYER_INSTANCE = main.getConfig().getString("error.non-player-instance");
        CANT_SAY_WELCOME = main.getConfig().getString("error.cant-say-welcome");
        UNKNOWN_PLAYER = main.getConfig().getString("error.unknown-player");
        CANT_WELCOME_YOURSELF = main.getConfig().getString("error.cant-welcome-yourself");

    }

}
