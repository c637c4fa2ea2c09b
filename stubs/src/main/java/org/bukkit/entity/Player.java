// Stand-in for Bukkit's Player: a sender known by its name; an operator holds every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Ignores the node, unlike Bukkit.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
