// Stand-in of the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    /** Runs the command line, without its leading slash, as this player. */
    boolean performCommand(String command);
}
