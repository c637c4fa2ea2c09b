/*
 * Handles the /lr admin command, which edits the plugin's config entries for the join, quit, death
 * and kick messages, the server name and the on/off switch. Each change goes into the config
 * shared through the plugin instance. It is saved to disk and reloaded, so the event listener,
 * which reads the config on every event, uses it at once. Only players with lingorevision.admin
 * get through; any other sender, or a subcommand that matches nothing, gets false.
 */
package me.Elvolio.LingoRevision;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {
	private LingoRevision plugin;
	public CommandListener(LingoRevision plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Prefix for most replies: the plugin name in gray inside dark red brackets.
		String lr = ChatColor.DARK_RED+"["+ChatColor.GRAY+"LingoRevision"+ChatColor.DARK_RED+"] ";
		// p stays null for the console; the next check ensures it is only used when the sender is
		// a Player.
		Player p = sender instanceof Player ? (Player)sender : null;
		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("lr")) {
			if(p.hasPermission("lingorevision.admin")) {
				// With no arguments the help text is shown; admins type $p and $s, which the
				// setters below store as %p and %s.
				if(args.length == 0) {
					p.sendMessage(lr+ChatColor.WHITE+"Commands:");
					p.sendMessage(ChatColor.GRAY+"/lr <on/off> "+ChatColor.DARK_GRAY+"= Turns the messages on or off");
					p.sendMessage(ChatColor.GRAY+"/lr reload "+ChatColor.DARK_GRAY+"= Reloads the config");
					p.sendMessage(ChatColor.GRAY+"/lr show "+ChatColor.DARK_GRAY+"= Shows you the current messages");
					p.sendMessage(ChatColor.GRAY+"/lr <j/q/d/k> [msg] "+ChatColor.DARK_GRAY+"= Sets the message");
					p.sendMessage(ChatColor.GRAY+"/lr s <name> "+ChatColor.DARK_GRAY+"= Sets the servername");
					p.sendMessage(ChatColor.RED+"You type in colorcodes with '&'!");
					p.sendMessage(ChatColor.RED+"$p = Playername");
					p.sendMessage(ChatColor.RED+"$s = Servername");
					return true;
				}
				if(args.length == 1) {
					// Each toggle fires only when it changes the state; /lr on while already
					// active matches no branch and ends at the final return false.
					if(args[0].equalsIgnoreCase("on") && !plugin.getConfig().getBoolean("active")) {
						plugin.getConfig().set("active", true);
						// Saving writes the new flag to config.yml and reloading rereads it, so
						// memory and disk agree.
						plugin.saveConfig();
						plugin.reloadConfig();
						p.sendMessage(lr+ChatColor.DARK_GRAY+"You turned the messages "+ChatColor.GREEN+"ON"+ChatColor.DARK_GRAY+"!");
						return true;
					}
					
					if(args[0].equalsIgnoreCase("off") && plugin.getConfig().getBoolean("active")) {
						plugin.getConfig().set("active", false);
						plugin.saveConfig();
						plugin.reloadConfig();
						p.sendMessage(lr+ChatColor.DARK_GRAY+"You turned the messages "+ChatColor.RED+"OFF"+ChatColor.DARK_GRAY+"!");
						return true;
					}
					
					if(args[0].equalsIgnoreCase("reload")) {
						plugin.reloadConfig();
						p.sendMessage(lr+ChatColor.DARK_GRAY+"The config is reloaded sucessfully!");
						return true;
					}
					
					if(args[0].equalsIgnoreCase("show")) {
						p.sendMessage(lr+ChatColor.WHITE+"Configuration:");
						// Any & colour codes in stored values are turned into § for display;
						// values written by the set commands already hold §.
						p.sendMessage(ChatColor.GRAY+"Join message: §8"+plugin.getConfig().getString("joinmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
						p.sendMessage(ChatColor.GRAY+"Quit message: §8"+plugin.getConfig().getString("quitmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
						p.sendMessage(ChatColor.GRAY+"Death message: §8"+plugin.getConfig().getString("deathmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
						p.sendMessage(ChatColor.GRAY+"Kick message: §8"+plugin.getConfig().getString("kickmessage").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
						p.sendMessage(ChatColor.GRAY+"Servername: §8"+plugin.getConfig().getString("servername").replaceAll("(?i)&([0-9a-fk-or])", "§$1"));
						return true;
					}
				}
				
				// The j, q, d, k and s blocks below share one pattern: args[1] onward are joined
				// with single spaces into the new text, and fewer than two arguments returns
				// false.
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("j")) {
						StringBuilder msg = new StringBuilder();
						if (args.length < 2) {
							return false;
						}
						msg.append(args[1]);
						for (int i = 2; i < args.length; ++i) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						// The regex turns & followed by a colour or format character into §, then
						// every remaining & becomes § too. Each $ becomes %, so the placeholders
						// match what EventListener replaces; for example "&aHi $p" is stored as
						// "§aHi %p".
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr+ChatColor.DARK_GRAY+"New join message: "+newmsg);
						plugin.getConfig().set("joinmessage", newmsg);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					}
				}
				
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("q")) {
						StringBuilder msg = new StringBuilder();
						if (args.length < 2) {
							return false;
						}
						msg.append(args[1]);
						for (int i = 2; i < args.length; ++i) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr+ChatColor.DARK_GRAY+"New quit message: "+newmsg);
						plugin.getConfig().set("quitmessage", newmsg);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					}
				}
				
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("d")) {
						StringBuilder msg = new StringBuilder();
						if (args.length < 2) {
							return false;
						}
						msg.append(args[1]);
						for (int i = 2; i < args.length; ++i) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr+ChatColor.DARK_GRAY+"New death message: "+newmsg);
						plugin.getConfig().set("deathmessage", newmsg);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					}
				}
				
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("k")) {
						StringBuilder msg = new StringBuilder();
						if (args.length < 2) {
							return false;
						}
						msg.append(args[1]);
						for (int i = 2; i < args.length; ++i) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§").replace("$", "%");
						p.sendMessage(lr+ChatColor.DARK_GRAY+"New kick message: "+newmsg);
						plugin.getConfig().set("kickmessage", newmsg);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					}
				}
				
				if(args.length >= 1) {
					if(args[0].equalsIgnoreCase("s")) {
						StringBuilder msg = new StringBuilder();
						if (args.length < 2) {
							return false;
						}
						msg.append(args[1]);
						for (int i = 2; i < args.length; ++i) {
							msg.append(" ");
							msg.append(args[i]);
						}
						String newmsg = msg.toString();
						// Unlike the message setters, $ is not turned into %, so a $ in the server
						// name is stored literally.
						newmsg = newmsg.replaceAll("(?i)&([0-9a-fk-or])", "§$1").replace("&", "§");
						p.sendMessage(lr+ChatColor.DARK_GRAY+"New servername: "+newmsg);
						plugin.getConfig().set("servername", newmsg);
						plugin.saveConfig();
						plugin.reloadConfig();
						return true;
					}
				}
			}
		}
		// Reached by non-players, senders without permission and unmatched arguments; false makes
		// Bukkit show the command's usage.
		return false;
	}
}
