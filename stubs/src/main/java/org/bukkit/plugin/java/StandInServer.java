// Stand-in for the Minecraft server: loads one plug-in and runs the commands typed on standard input.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class StandInServer {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private boolean enabled;

    /** Loads the plug-in from its jar or classes folder, with its data folder plugins/NAME/ under workDir. */
    public StandInServer(File pluginPath, File workDir, PrintStream out) throws Exception {
        this.out = out;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = JavaPlugin.load(loader.findResource("plugin.yml").openStream());
        Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        // Only the declared names are registered, whereas Bukkit also registers aliases and a form
        // prefixed with the plug-in name.
        declared.keySet().forEach(name -> commands.put(String.valueOf(name), new PluginCommand()));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(workDir, "plugins/" + description.get("name")), commands);
        try {
            plugin.onEnable();
            enabled = true;
        } catch (Exception e) {
            e.printStackTrace(out);
        }
    }

    /** "NAME /cmd args" runs cmd as the online player NAME; "cmd args" runs it as the console. */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = new CommandSender() {
            public void sendMessage(String message) {
                out.println(message);
            }

            public String getName() {
                return "CONSOLE";
            }
        };
        if (words.length > 1 && words[1].startsWith("/")) {
            sender = player(words[0]);
            words = Arrays.copyOfRange(words, 1, words.length);
            words[0] = words[0].substring(1);
        }
        // The name is matched case-sensitively here, whereas Bukkit lower-cases it before the
        // lookup.
        PluginCommand command = enabled ? commands.get(words[0]) : null;
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        // As a server does, false means misuse: the sender also gets the command's usage.
        if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // This always sends "/" plus the label, whereas Bukkit sends the usage text from
            // plugin.yml with <command> replaced by the label, one message per line, and sends
            // nothing when that text is empty.
            sender.sendMessage("/" + words[0]);
        }
    }

    private Player player(String name) {
        return new Player() {
            public void sendMessage(String message) {
                out.println("[" + name + "] " + message);
            }

            public String getName() {
                return name;
            }
        };
    }

    public void stop() {
        if (enabled) {
            plugin.onDisable();
        }
        enabled = false;
    }

    /** Usage: StandInServer PLUGIN.jar; "stop" or the end of input stops it. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(out);
        StandInServer server = new StandInServer(new File(args[0]), new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                server.dispatch(line);
            }
        }
        server.stop();
    }
}
