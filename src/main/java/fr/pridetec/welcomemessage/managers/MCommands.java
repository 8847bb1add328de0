/*
 * Binds the "welcome" command declared for the plugin to a new CWelcome. It must run after
 * WelcomeMessage.getInstance() is set.
 */
package fr.pridetec.welcomemessage.managers;

import fr.pridetec.welcomemessage.WelcomeMessage;
import fr.pridetec.welcomemessage.commands.CWelcome;

public class MCommands {

    private final WelcomeMessage main = WelcomeMessage.getInstance();

    public void initCommands() {

        main.getCommand("welcome").setExecutor(new CWelcome());

    }

}
