/*
 * Replaces the default join, quit, death and kick messages with the texts stored in the plugin's
 * config. Each handler reads the config afresh, so changes made through /lr apply to the next
 * event. A handler does nothing when the active flag is false or the player's display name is
 * empty, which leaves the server's own message.
 */
package me.Elvolio.LingoRevision;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {
	public EventListener(LingoRevision plugin) {
		this.plugin = plugin;
	}
	private LingoRevision plugin;
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("active")) {
			if(!p.getDisplayName().equalsIgnoreCase("")) {
				// %p becomes the display name and %s the configured server name; with joinmessage
				// "§aHi %p on %s" and servername "Lobby", a player shown as Bob gets "§aHi Bob on
				// Lobby".
				e.setJoinMessage(plugin.getConfig().getString("joinmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("active")) {
			if(!p.getDisplayName().equalsIgnoreCase("")) {
				e.setQuitMessage(plugin.getConfig().getString("quitmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if(plugin.getConfig().getBoolean("active")) {
			if(!p.getDisplayName().equalsIgnoreCase("")) {
				e.setDeathMessage(plugin.getConfig().getString("deathmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onKick(PlayerKickEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("active")) {
			if(!p.getDisplayName().equalsIgnoreCase("")) {
				// For kicks the leave message broadcast to other players is replaced, not the kick
				// reason shown to the kicked player.
				e.setLeaveMessage(plugin.getConfig().getString("kickmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
			}
		}
	}
}
