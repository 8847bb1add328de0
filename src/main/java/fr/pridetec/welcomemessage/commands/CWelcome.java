/*
 * Handles /welcome <name>, letting a player in welcomers greet a player in new_players by sending
 * the configured WELCOME text as their own chat. Checks run in order: sender is a player, sender
 * is a welcomer, target is a newcomer, target is not the sender, target is online. A successful
 * greeting drops the sender from welcomers.
 */
package fr.pridetec.welcomemessage.commands;

import fr.pridetec.welcomemessage.WelcomeMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CWelcome implements CommandExecutor {
    private final WelcomeMessage main = WelcomeMessage.getInstance();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;

            // Any other argument count sends nothing. The command always returns true.
            if(args.length == 1) {
                // Both list checks use exact, case-sensitive names, while the self check below
                // ignores case.
                if (main.welcomers.contains(p.getName())) {
                    if (main.new_players.contains(args[0])) {

                        // LWelcome adds the newcomer to welcomers too, so without this check a
                        // newcomer could greet themselves.
                        if (args[0].equalsIgnoreCase(p.getName())) {
                            p.sendMessage(main.getULoadData().CANT_WELCOME_YOURSELF.replace("&", "§"));
                            return true;
                        }

                        // Returns null when no online player has this name, for example a newcomer
                        // who left before TIME ran out.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            p.sendMessage("§c§lError 1 ! Contact the plugin developer");
                            return true;
                        }
                        // The prefix is the target's, looked up in the sender's world, and
                        // replaces %NDisplayname% only when vault is true.
                        String prefix = main.getChat().getPlayerPrefix(p.getWorld().getName(), target);
                        if (main.vault) {
                            // %NDisplayname% becomes the target's prefix followed by the target's
                            // name.
                            p.chat(main.getULoadData().WELCOME.replace("%NDisplayname%", prefix + target.getName()).replace("%NPlayer%", target.getName()).replace("&", "§"));
                        } else {
                            p.chat(main.getULoadData().WELCOME.replace("%NPlayer%", target.getName()).replace("&", "§"));
                        }
                        // The sender can greet only once until a later first join adds them to
                        // welcomers again.
                        main.welcomers.remove(p.getName());
                    } else {
                        p.sendMessage(main.getULoadData().UNKNOWN_PLAYER.replace("%target%", args[0]).replace("&", "§"));
                    }
                } else {
                    p.sendMessage(main.getULoadData().CANT_SAY_WELCOME.replace("&", "§"));
                }
            }

        } else {
            sender.sendMessage(main.getULoadData().NON_PLAYER_INSTANCE.replace("&", "§"));
        }

        return true;
    }
}
