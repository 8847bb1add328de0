/*
 * Reacts to every join but acts only on first-time players. It records the newcomer, makes each
 * online player a welcomer, and sends each one LINE_1 plus a clickable LINE_2 that runs /welcome
 * with the newcomer's name. Two delayed tasks then end the welcome window after TIME seconds.
 */
package fr.pridetec.welcomemessage.listeners;

import fr.pridetec.welcomemessage.WelcomeMessage;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LWelcome implements Listener {

    private final WelcomeMessage main = WelcomeMessage.getInstance();

    @EventHandler
    public void onFirstJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        // Looked up on every join, including returning players, before the first-join check.
        String prefix = main.getChat().getPlayerPrefix(p.getWorld().getName(), p);

        // One component is shared by every recipient. It carries the ON_HOVER text as a tooltip
        // and the click command set below.
        TextComponent welcome = new TextComponent(main.getULoadData().LINE_2.replace("&", "§"));

        welcome.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(main.getULoadData().ON_HOVER.replace("&", "§")).create()));

        if (!p.hasPlayedBefore()) {

            main.new_players.add(p.getName());

            for (Player player : Bukkit.getOnlinePlayers()) {

                // Every online player becomes a welcomer, including the newcomer, listed once.
                if (!main.welcomers.contains(player.getName())) main.welcomers.add(player.getName());

                if (main.vault) {
                    player.sendMessage(main.getULoadData().LINE_1.replace("%NPlayer%", p.getName()).replace("%NDisplayname%", prefix + p.getName()).replace("&", "§"));
                } else {
                    player.sendMessage(main.getULoadData().LINE_1.replace("%NPlayer%", p.getName()).replace("&", "§"));
                }

                // The click runs /welcome with the newcomer's name, which CWelcome handles as if
                // the recipient had typed it.
                welcome.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/welcome " + p.getName()));

                player.spigot().sendMessage(welcome);
            }

            // TIME is in seconds and is converted to ticks, so 30 gives 600. Each first join
            // removes its own newcomer; welcomers are cleared once no newcomer is left.
            Bukkit.getScheduler().runTaskLater(main, () -> main.new_players.remove(p.getName()), main.getULoadData().TIME * 20);

            Bukkit.getScheduler().runTaskLater(main, () -> { if (main.new_players.isEmpty()) main.welcomers.clear(); }, main.getULoadData().TIME * 20);
        }
    }
}
