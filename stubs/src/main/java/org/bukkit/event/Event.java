// Stand-in for Bukkit's Event: here it holds the player and the message that the server broadcasts.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Bukkit's Event holds no player or message.
 */
public abstract class Event {
	protected final Player player;
	protected String message;

	protected Event(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}
}
