/*
 * Sends the "pomoc" config list to the player who ran the command, one message per entry, with
 * {NICK} replaced and & colour codes applied; other senders receive nothing.
 */
package fi.quarivan.cmd;

import fi.quarivan.Main;
import fi.quarivan.utils.ChatUtil;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PomocCommand implements CommandExecutor {

    Main plugin;

    public PomocCommand(Main main)
    {
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {

        if (sender instanceof Player p) {

            String onMessage = "";

            List<String> lista = plugin.getConfig().getStringList("pomoc");
            for(String message : lista) {

                onMessage = message;

                // Example: entry "&aHi {NICK}" for player Steve becomes "&aHi Steve", then
                // fixColor turns &a into the green colour code.
                onMessage = onMessage.replace("{NICK}", p.getName());


                p.sendMessage(ChatUtil.fixColor(onMessage));
            }

        }

        return true;
    }
}
