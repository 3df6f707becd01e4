/*
 * Converts & colour codes in chat text to the section-sign codes Minecraft renders.
 */
package fi.quarivan.utils;

import org.bukkit.ChatColor;

public class ChatUtil {
    public static String fixColor(String text)
    {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
