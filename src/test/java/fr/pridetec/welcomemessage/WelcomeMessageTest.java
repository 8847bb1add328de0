/*
 * End-to-end tests that boot the plugin on the stub Server in a temporary folder, feed it console
 * lines and assert on everything printed to standard output. run starts a server only when none is
 * running, so restart stops the current one, rewrites its saved config.yml and leaves the next run
 * to boot a fresh server that reads the edited file.
 */
package fr.pridetec.welcomemessage;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WelcomeMessageTest {

    @TempDir Path folder;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    String run(String... lines) throws Exception {
        // Cleared before booting, so the returned text includes the startup log of a server booted
        // by this call.
        out.reset();
        if (server == null) {
            System.setOut(new PrintStream(out, true, "UTF-8"));
            server = new Server(folder.toFile());
        }
        for (String line : lines) server.console(line);
        return out.toString("UTF-8");
    }

    String restart(String from, String to) throws Exception {
        // Boots a server if none is running, so the stop always has a target.
        run();
        server.stop();
        server = null;
        Path config = folder.resolve("plugins/WelcomeMessage/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        return out.toString();
    }

    @Test
    void startsWithMetricsStopsAndUsesItsEditedConfig() throws Exception {
        // The restart output holds the stop's disable log; the next run boots with the edited join
        // phrase.
        assertTrue(restart("joined for the first time", "is new").contains("disabled !"));
        assertTrue(Files.readString(folder.resolve("plugins/bStats/config.yml")).contains("serverUuid: "));
        assertTrue(run("join Alice").contains("[Alice] §eAlice §6is new!"));
    }

    @Test
    void firstJoinGreetsEveryOnlinePlayer() throws Exception {
        String out = run("join Bob", "prefix Alice [VIP] ", "join Alice", "quit Bob", "join Bob");
        assertTrue(out.contains("[Bob] §e[VIP] Alice §6joined"));
        assertTrue(out.contains("[Alice] {\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/welcome Alice\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"§7Say welcome"));
        // Expects 3: Bob's first join seen by Bob, Alice's by both, none for Bob's rejoin, which
        // the stub marks as played before.
        assertEquals(3, out.split("joined").length - 1);
    }

    @Test
    void welcomeIsSaidOnceAndAnswersItsErrors() throws Exception {
        run("prefix Alice [VIP] ", "join Alice", "join Bob", "quit Alice");
        assertTrue(run("Bob: /welcome Bob").contains("[Bob] §cYou cannot"));
        assertTrue(run("Bob: /welcome Carl").contains("[Bob] §cCarl is not new."));
        assertTrue(run("/welcome Alice").contains("[console] §cOnly players"));
        assertFalse(run("Bob: /welcome", "Bob: /welcome Alice Carl").contains("[Bob]"));
        assertTrue(run("Bob: /welcome Alice").contains("[Bob] §c§lError 1 !"));
        // Once Alice is back, the first welcome arrives as Bob's chat and the second finds nobody
        // to welcome.
        assertTrue(run("join Alice", "Bob: /welcome Alice", "Bob: /welcome Alice").contains("[Alice] <Bob> §aWelcome [VIP] Alice§a!\n[Bob] §cThere is nobody"));
    }

    @Test
    void windowEndsAfterTime() throws Exception {
        // With the window cut to 1, the 1500 ms sleep below must outlast it.
        restart("time: 30", "time: 1");
        run("join Alice", "join Bob");
        Thread.sleep(1500);
        assertTrue(WelcomeMessage.getInstance().new_players.isEmpty());
        assertTrue(run("Bob: /welcome Alice").contains("§cThere is nobody"));
    }

    @Test
    void updateCheckLogsWhatTheApiAnswers() throws Exception {
        // A one-element array lets the handler lambda see the answer changed later.
        String[] answer = {"9.9.9"};
        HttpServer api = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        api.createContext("/94281", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer[0].getBytes());
            exchange.close();
        });
        api.start();
        // The checker appends the resource id to this base, which must match the /94281 context.
        System.setProperty("welcomemessage.update-url", "http://localhost:" + api.getAddress().getPort() + "/");
        assertLogs("a new update available: 9.9.9 !");
        answer[0] = "1.0.0";
        assertLogs("not a new update");
        // With the server stopped the request fails, so a warning is logged instead.
        api.stop(0);
        assertLogs("Unable to check");
    }

    void assertLogs(String log) throws Exception {
        restart("", "");
        // The async check can finish after the stop, so output is polled up to 100 times at 50 ms,
        // about 5 s.
        for (int i = 0; i < 100 && !out.toString().contains(log); i++) Thread.sleep(50);
        assertTrue(out.toString().contains(log), log);
    }
}
