// Stand-in Bukkit server with Vault (see README).
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements BukkitScheduler {
    final Map<String, Player> players = new LinkedHashMap<>();
    final Set<String> seen = new HashSet<>();
    public final Map<String, Command> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final Chat chat = new Chat();
    final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
    final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        Bukkit.server = this;
        pluginManager.plugins.put("Vault", new JavaPlugin() {});
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.description = new PluginDescriptionFile((String) yml.get("version"));
        plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
        main.submit(() -> plugin.setEnabled(true)).get();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            try { server.console(line); } catch (ExecutionException e) { e.getCause().printStackTrace(); }
        }
        server.stop();
    }

    public void console(String line) throws Exception {
        String[] words = line.split(" ", 3), said = line.split(": ", 2);
        main.submit(() -> {
            switch (words[0]) {
                case "join" -> {
                    players.put(words[1], new Player(words[1], !seen.add(words[1])));
                    pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
                }
                case "quit" -> players.remove(words[1]);
                case "prefix" -> chat.prefixes.put(words[1], words[2]);
                default -> {
                    if (line.startsWith("/")) dispatchCommand(text -> System.out.println("[console] " + text), line.substring(1));
                    else players.get(said[0]).chat(said[1]);
                }
            }
            return null;
        }).get();
    }

    public void stop() throws Exception {
        main.submit(() -> plugin.setEnabled(false)).get();
        main.shutdownNow();
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // An unknown command gives a NullPointerException in this stub; Bukkit returns false.
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Server getServicesManager() { return this; }
    /**
     * Any service class gets the stub's Chat cast to it here; Bukkit returns null when no provider
     * is registered.
     */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return new RegisteredServiceProvider<>(service.cast(chat)); }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskLater(plugin, task, 0); }
    /**
     * These return null and ignore the plugin argument, while Bukkit returns the scheduled
     * BukkitTask.
     */
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long ticks) { main.schedule(task, ticks * 50, TimeUnit.MILLISECONDS); return null; }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { CompletableFuture.runAsync(task); return null; }
}
