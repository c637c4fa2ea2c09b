// Stand-in for Bukkit's ChatColor: the colours that LingoRevision uses, written as § and the colour's code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Six colours only; Bukkit has many more.
	 */
	DARK_RED('4'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
