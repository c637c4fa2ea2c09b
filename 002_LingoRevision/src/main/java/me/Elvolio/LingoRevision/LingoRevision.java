/*
 * Plugin entry point: on enable it writes a default config on the first run, then registers the
 * event listener and binds the lr command to the command handler. Both share this instance for
 * config access. Enable and disable also print a short banner to standard output.
 */
package me.Elvolio.LingoRevision;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class LingoRevision extends JavaPlugin {
	
	@Override
	public void onDisable() {
		System.out.println(" ");
		System.out.println("[LingoRevision] VI BY TOBRIN // DEACTIVATED");
		System.out.println(" ");
	}
	@Override
	public void onEnable() {
		File fileconfig = new File(getDataFolder(),"config.yml");
        // The defaults, header and save run only when config.yml is absent, so an existing file is
        // never overwritten; later changes come from the lr command or from editing the file by
        // hand.
        if(!fileconfig.exists()){
              getDataFolder().mkdir();
          	  getConfig().addDefault("active", true);
          	  getConfig().addDefault("joinmessage", "§7%p joins %s!");
              getConfig().addDefault("quitmessage", "§8%p leaves %s!");
              getConfig().addDefault("deathmessage", "§c%p is died!");
              getConfig().addDefault("servername", "server");
        // copyDefaults(true) moves the defaults above into the live config, so saveConfig writes
        // them out as real keys.
        getConfig().options().copyDefaults(true);
			   
        getConfig().options().header(

			 "-------------------------------------------------------------------------\n"
			 +"LingoRevision by Tobrin\n"
			 +"-------------------------------------------------------------------------\n"
			 +"CONFIG:\n"
			 +"-------------------------------------------------------------------------\n"
			 +"active (true/false) = Activates or deactivates the using of the messages\n"
			 +"-------------------------------------------------------------------------\n"
			 +"joinmessage = Edits the join message\n"
			 +"quitmessage = Edits the quit message\n"
			 +"deathmessage = Edits all death messages of the game\n"
			 +"-------------------------------------------------------------------------\n"
			 +"Color-Codes:\n"
			 +"\n"
			 +"You write: §<character>\n"
			 +"\n"
			 +"Here you have the important link for these:\n"
			 +"http://www.minecraftwiki.net/wiki/Formatting_Codes\n"
			 +"-------------------------------------------------------------------------\n"
			 +"Special characters:\n"
			 +"\n"
			 +"%p = Shows the player name\n"
			 +"%s = Shows the server name\n"
			 +"-------------------------------------------------------------------------"
			);
            // Keeps the header text as a comment block at the top of the saved file.
            getConfig().options().copyHeader(true);
            saveConfig();
			}			

			// Both are set up after the config step, so the first events and commands already see
			// the defaults.
			this.getServer().getPluginManager()
			.registerEvents(new EventListener(this), this);
			getCommand("lr").setExecutor(new CommandListener(this));
			System.out.println(" ");
			System.out.println("[LingoRevision] VI BY TOBRIN // ACTIVATED");
			System.out.println(" ");
		}
}
