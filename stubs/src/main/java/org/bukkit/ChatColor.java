// Stand-in of the Bukkit API's ChatColor: only the colour-code translation that the plug-in calls.
package org.bukkit;

public final class ChatColor {
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    /** Turns altColorChar followed by a colour or format code into '§' and that code; any other altColorChar stays. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                // The code letter keeps its case here, where Bukkit also lowercases it.
                chars[i] = '\u00a7';
            }
        }
        return new String(chars);
    }
}
