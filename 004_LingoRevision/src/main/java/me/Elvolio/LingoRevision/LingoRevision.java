/*
 * Bukkit plugin entry point that prints a console banner on enable and disable. On enable, it
 * writes a default config.yml with a header when none exists, then registers an event listener and
 * the executor for the "lr" command, handing both this plugin instance.
 */
package me.Elvolio.LingoRevision;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class LingoRevision extends JavaPlugin {
	
	public void onDisable() {
		System.out.println(" ");
		System.out.println("[LingoRevision] )III( BY QUILLMARK {OFF}");
		System.out.println(" ");
	}
	
	public void onEnable() {
		File fileconfig = new File(getDataFolder(),"config.yml");
		// Defaults and the header are written only when config.yml is absent, so an existing file
		// keeps its edits across restarts.
		if (!fileconfig.exists()) {
	      // The data folder must exist before saveConfig can create the file inside it.
	      getDataFolder().mkdir();
	      getConfig().addDefault("active", true);
	      getConfig().addDefault("joinmessage", "§7%p joins %s!");
	      getConfig().addDefault("quitmessage", "§8%p leaves %s!");
	      getConfig().addDefault("deathmessage", "§c%p is died!");
	      getConfig().addDefault("servername", "server");
	      // Without copyDefaults, saveConfig would write none of the added defaults to disk.
	      getConfig().options().copyDefaults(true);
	      getConfig().options().header("-------------------------------------------------------------------------\nLingoRevision by Quillmark\n-------------------------------------------------------------------------\nCONFIG:\n-------------------------------------------------------------------------\nactive (true/false) = Activates or deactivates the using of the messages\n-------------------------------------------------------------------------\njoinmessage = Edits the join message\nquitmessage = Edits the quit message\ndeathmessage = Edits all death messages of the game\n-------------------------------------------------------------------------\nColor-Codes:\n\nYou write: §<character>\n\nHere you have the important link for these:\nhttp://www.minecraftwiki.net/wiki/Formatting_Codes\n-------------------------------------------------------------------------\nSpecial characters:\n\n%p = Shows the player name\n%s = Shows the server name\n-------------------------------------------------------------------------");
	      getConfig().options().copyHeader(true);
	      saveConfig();
		}
		this.getServer().getPluginManager().registerEvents(new EventListener(this),this);
		this.getCommand("lr").setExecutor(new CommandListener(this));
		System.out.println(" ");
		System.out.println("[LingoRevision] )III( BY QUILLMARK {ON}");
		System.out.println(" ");
	}

}
