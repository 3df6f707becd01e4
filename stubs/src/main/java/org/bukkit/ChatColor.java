// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /** The given char becomes § where a colour or format code follows it; elsewhere it stays. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
