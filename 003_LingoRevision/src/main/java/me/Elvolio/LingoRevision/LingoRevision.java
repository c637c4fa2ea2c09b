/*
 * Bukkit plugin entry point that, on enable, creates config.yml with default settings and message
 * templates if it is missing, then registers the event listener with this plugin. The listener
 * reads those settings through the plugin instance. Enable and disable both print a status banner
 * to standard output.
 */
package me.Elvolio.LingoRevision;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class LingoRevision extends JavaPlugin
{
	public void onDisable()
	{
	    System.out.println(" ");
	    System.out.println("[LingoRevision] )III( BY BLUEFERN {OFF}");
	    System.out.println(" ");
	}

	public void onEnable()
	{
	    File fileconfig = new File(getDataFolder(), "config.yml");

	    // Defaults and the header are set only when config.yml is absent, so an existing file is
	    // loaded as written and gains no new keys here.
	    if(!fileconfig.exists())
	    {
	      getDataFolder().mkdir();

	      getConfig().addDefault("active", true);

	      // Per the header, %p stands for the player name, %s for the servername value, and §
	      // starts a color code.
	      getConfig().addDefault("joinmessage", "§7%p joins %s!");
	      getConfig().addDefault("quitmessage", "§8%p leaves %s!");
	      getConfig().addDefault("deathmessage", "§c%p is died!");

	      getConfig().addDefault("servername", "server");

	      // Copying defaults turns them into real values, so saveConfig writes them out.
	      getConfig().options().copyDefaults(true);
	      getConfig().options().header("-------------------------------------------------------------------------\nLingoRevision by Bluefern\n-------------------------------------------------------------------------\nCONFIG:\n-------------------------------------------------------------------------\nactive (true/false) = Activates or deactivates the using of the messages\n-------------------------------------------------------------------------\njoinmessage = Edits the join message\nquitmessage = Edits the quit message\ndeathmessage = Edits all death messages of the game\n-------------------------------------------------------------------------\nColor-Codes:\n\nYou write: §<character>\n\nHere you have the important link for these:\nhttp://www.minecraftwiki.net/wiki/Formatting_Codes\n-------------------------------------------------------------------------\nSpecial characters:\n\n%p = Shows the player name\n%s = Shows the server name\n-------------------------------------------------------------------------");
	      getConfig().options().copyHeader(true);

	      // Writing the file makes later starts skip this block.
	      saveConfig();
	    }

	    // The listener gets the plugin instance to read these config values.
	    getServer().getPluginManager().registerEvents(new EventListener(this), this);
	    System.out.println(" ");
	    System.out.println("[LingoRevision] )III( BY BLUEFERN {ON}");
	    System.out.println(" ");
	}
}
