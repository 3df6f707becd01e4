/*
 * Plugin entry point: on enable it publishes itself through a static field, merges default config
 * values into the saved config, logs a startup line and binds command labels to executors that
 * each read the config through this instance. On disable it only logs a line.
 */
package fi.quarivan;

import fi.quarivan.cmd.DiscordCommand;
import fi.quarivan.cmd.FbCommand;
import fi.quarivan.cmd.PomocCommand;
import fi.quarivan.cmd.ReloadCommand;
import fi.quarivan.cmd.SvipCommand;
import fi.quarivan.cmd.VipCommand;
import fi.quarivan.cmd.YoutubeCommand;
import fi.quarivan.utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    public static Main plugin;

    @Override
    public void onEnable() {

        plugin = this;

        // Bundled defaults fill keys missing from config.yml, and saving writes the merged file to
        // disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();

        Wlaczanie_Load();
        Command_Load();
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info(ChatUtil.fixColor("&cWylaczanie Pluginu By ExampleDev"));
    }


    private void Wlaczanie_Load() {
        Bukkit.getLogger().info(ChatUtil.fixColor("&aWlaczanie pluginu by ExampleDev"));
    }

    /**
     * Each label must be declared in plugin.yml, or getCommand returns null here.
     */
    private void Command_Load() {
        getCommand("yt").setExecutor(new YoutubeCommand(this));
        getCommand("svip").setExecutor(new SvipCommand(this));
        getCommand("fb").setExecutor(new FbCommand(this));
        getCommand("dc").setExecutor(new DiscordCommand(this));
        getCommand("vip").setExecutor(new VipCommand(this));
        getCommand("preload").setExecutor(new ReloadCommand(this));
        getCommand("pomoc").setExecutor(new PomocCommand(this));
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Main GetPlugin() {
        return plugin;
    }
}
