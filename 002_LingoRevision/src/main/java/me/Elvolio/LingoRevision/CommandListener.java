/*
 * Handles the /lr command for players with the lingorevision.admin permission. It lists help,
 * reloads or shows the stored messages, and overwrites the join, quit or death message or the
 * server name in the plugin config. Each setter joins every argument after the first with single
 * spaces, turns '&' codes into '§', saves the config at once and echoes the result back. The event
 * listener reads these same config keys, so a value saved here takes effect on the next join, quit
 * or death. A sender that is not a player, lacks the permission, or gives an unmatched set of
 * arguments gets false back.
 */
package me.Elvolio.LingoRevision;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor{
    /**
     * Owning plugin; every config read, write, save and reload below goes through it.
     */
    private LingoRevision plugin;
    
    public CommandListener(LingoRevision plugin) {
		this.plugin = plugin;
	}
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
    	// Chat prefix in dark red brackets, placed before the help header and the confirmation
    	// lines.
    	String lr = ChatColor.DARK_RED + "[" + ChatColor.GRAY + "LingoRevision" + ChatColor.DARK_RED + "] ";
    	// Null for the console and other non-player senders; the instanceof check below keeps p
    	// from being used in that case.
    	Player p = sender instanceof Player ? (Player) sender : null;
        if (sender instanceof Player) {
        	if (cmd.getName().equalsIgnoreCase("lr") && p.hasPermission("lingorevision.admin")) {
        		if(args.length == 0){
        			p.sendMessage(lr + ChatColor.WHITE + "Commands:");
        			p.sendMessage(ChatColor.GRAY + "/lr reload " + ChatColor.DARK_GRAY + "= Reloads the config");
        			p.sendMessage(ChatColor.GRAY + "/lr show " + ChatColor.DARK_GRAY + "= Shows you the current messages");
        			p.sendMessage(ChatColor.GRAY + "/lr <j/q/d/> [msg] " + ChatColor.DARK_GRAY + "= Sets the message");
        			p.sendMessage(ChatColor.GRAY + "/lr s <name> " + ChatColor.DARK_GRAY + "= Sets the servername");
        			p.sendMessage(ChatColor.RED + "You type in colorcodes with '&'!");
        			p.sendMessage(ChatColor.RED + "$p = Playername");
        			p.sendMessage(ChatColor.RED + "$s = Servername");
        			return true;
        		}
        		// With exactly one argument, only reload and show are handled here; a lone j, q, d
        		// or s falls through to the block below, needs a second argument there, and ends
        		// at return false.
        		if(args.length == 1){
        			if (args[0].equalsIgnoreCase("reload")) {
    					plugin.reloadConfig();
    					p.sendMessage(lr + ChatColor.DARK_GRAY + "The config is reloaded sucessfully!");
    					return true;
    				}
        			if (args[0].equalsIgnoreCase("show")) {
        				p.sendMessage(lr + ChatColor.WHITE + "Configuration:");
        				// A hand-edited config value may still use '&' codes, so they are
        				// converted to '§' for display only and the stored value is left
        				// unchanged.
        				p.sendMessage(ChatColor.GRAY + "Join message: §8"
    						+ plugin.getConfig().getString("joinmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
        				p.sendMessage(ChatColor.GRAY + "Quit message: §8"
        					+ plugin.getConfig().getString("quitmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
        				p.sendMessage(ChatColor.GRAY + "Death message: §8"
        					+ plugin.getConfig().getString("deathmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
        				p.sendMessage(ChatColor.GRAY + "Servername: §8"
            				+ plugin.getConfig().getString("servername").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
        				return true;
        			}
        		}
        		if(args.length >= 1){
        			if (args[0].equalsIgnoreCase("j")) {
						StringBuilder msg = new StringBuilder();
						// The words from args[1] on are rejoined with single spaces, so '/lr j
						// &7$p has joined' gives '&7$p has joined', which the conversion below
						// turns into '§7%p has joined'.
						if (args.length >= 2) {
							msg.append(args[1]);
							for (int i = 2; i < args.length; i++) {
								msg.append(" ");
								msg.append(args[i]);
							}
							String newmsg = msg.toString();
							// '&' colour codes become '§', '$' placeholders become '%'
							newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&",	"§").replace("$", "%");
							p.sendMessage(lr + ChatColor.DARK_GRAY + "New join message: " + newmsg);
							// Saved at once, so the new text survives a restart and the join
							// handler reads it on the next event.
							plugin.getConfig().set("joinmessage", newmsg);
							plugin.saveConfig();
							return true;
						}
					}
				if (args[0].equalsIgnoreCase("q")) {
					StringBuilder msg = new StringBuilder();
					if (args.length >= 2) {
						msg.append(args[1]);
						for (int i = 2; i < args.length; i++) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr + ChatColor.DARK_GRAY + "New quit message: " + newmsg);
						plugin.getConfig().set("quitmessage", newmsg);
						plugin.saveConfig();
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("d")) {
					StringBuilder msg = new StringBuilder();
					if (args.length >= 2) {
						msg.append(args[1]);
						for (int i = 2; i < args.length; i++) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr + ChatColor.DARK_GRAY + "New death message: " + newmsg);
						plugin.getConfig().set("deathmessage", newmsg);
						plugin.saveConfig();
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("s")) {
					StringBuilder msg = new StringBuilder();
					if (args.length >= 2) {
						msg.append(args[1]);
						for (int i = 2; i < args.length; i++) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						// Unlike the three message setters, '$' is left as typed here rather than
						// turned into '%'.
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§");
						p.sendMessage(lr + ChatColor.DARK_GRAY + "New servername: " + newmsg);
						plugin.getConfig().set("servername", newmsg);
        				plugin.saveConfig();
        				return true;
        					
        		}
        		}
            }
        }
    }
        // Reached for non-players, a missing permission, unknown subcommands, and setters given no
        // text.
        return false;
}
}
