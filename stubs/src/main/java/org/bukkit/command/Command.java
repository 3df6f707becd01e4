// Stand-in for the Bukkit server API: a command declared in plugin.yml.
package org.bukkit.command;

/**
 * Empty, unlike Bukkit's abstract Command, which holds a name and usage.
 */
public class Command {
}
