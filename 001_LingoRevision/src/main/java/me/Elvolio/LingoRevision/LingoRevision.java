/*
 * Starts the plugin: makes sure the data folder and config.yml exist, then registers the event
 * listener and binds the lr command to its executor, both of which work on this plugin's config.
 */
package me.Elvolio.LingoRevision;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class LingoRevision extends JavaPlugin {
	public void onDisable() {
		System.out.println("[LingoRevision] VII BY EXAMPLEDEV // DEACTIVATED");
	}
	
	public void onEnable() {
		File fileconfig = new File(getDataFolder(), "config.yml");
		if (!getDataFolder().exists()) {
			System.out.println("[LingoRevision] Creating folder 'LingoRevision'...");
			getDataFolder().mkdir();
			if(!fileconfig.exists()) {
				System.out.println("[LingoRevision] Creating config.yml...");
				// copyDefaults followed by saveConfig writes the default values into a new
				// config.yml; an existing file is left untouched.
				getConfig().options().copyDefaults(true);
				saveConfig();
			} else {
				System.out.println("[LingoRevision] File config.yml already exists! Ignoring it...");
			}
		} else {
			System.out.println("[LingoRevision] Folder 'LingoRevision' already exists! Ignoring it...");
			// Both branches run the same config check; only the folder message differs.
			if(!fileconfig.exists()) {
				System.out.println("[LingoRevision] Creating config.yml...");
				getConfig().options().copyDefaults(true);
				saveConfig();
			} else {
				System.out.println("[LingoRevision] File config.yml already exists! Ignoring it...");
			}
		}
		getServer().getPluginManager().registerEvents(new EventListener(this), this);
		getCommand("lr").setExecutor(new CommandListener(this));
		System.out.println("[LingoRevision] VII BY EXAMPLEDEV // ACTIVATED");
	}
}
