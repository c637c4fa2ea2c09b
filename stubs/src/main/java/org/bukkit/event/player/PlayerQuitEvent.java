// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
	public PlayerQuitEvent(Player player, String message) {
		super(player, message);
	}

	/**
	 * Unlike Bukkit's event there is no getQuitMessage; the server prints the text set here
	 * through getMessage.
	 */
	public void setQuitMessage(String message) {
		this.message = message;
	}
}
