/*
 * Handles the command that reloads the plug-in's configuration, using the Main passed to the
 * constructor, and confirms the reload to the sender; because it always returns true, the server
 * never appends usage text.
 */
package fi.quarivan.cmd;

import fi.quarivan.Main;
import fi.quarivan.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    Main plugin;

    public ReloadCommand(Main main)
    {
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {

        // Re-reads config.yml from the data folder; players and the console alike.
        plugin.reloadConfig();
        sender.sendMessage(ChatUtil.fixColor("&aPrzeladowano config!"));

        return true;
    }
}
