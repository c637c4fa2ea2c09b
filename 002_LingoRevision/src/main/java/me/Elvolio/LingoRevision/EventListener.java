/*
 * Replaces the server's join, quit and death broadcasts with the config templates that the /lr
 * command stores, but only while the config flag 'active' is true. Each handler fills %p with the
 * player's display name, then %s with the configured server name. When the flag is off or the
 * display name is empty, the event keeps its own message.
 */
package me.Elvolio.LingoRevision;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener {
	
private LingoRevision plugin;
	
	public EventListener(LingoRevision plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The flag is read on every event, so changing 'active' in the file takes effect after /lr
		// reload without registering the listener again.
		if (plugin.getConfig().getBoolean("active")) {
			if (!p.getDisplayName().equalsIgnoreCase("")) {
				e.setJoinMessage(plugin.getConfig().getString("joinmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
            }
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (plugin.getConfig().getBoolean("active")) {
			if (!p.getDisplayName().equalsIgnoreCase("")) {
				e.setQuitMessage(plugin.getConfig().getString("quitmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
            }
		}
	}
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (plugin.getConfig().getBoolean("active")) {
			if (!p.getDisplayName().equalsIgnoreCase("")) {
				e.setDeathMessage(plugin.getConfig().getString("deathmessage").replace("%p", p.getDisplayName()).replace("%s", plugin.getConfig().getString("servername")));
            }
		}
	}

}
