/*
 * Bukkit plugin entry point that, on enable, makes sure the data folder and a default config.yml
 * exist, then registers an event listener and the "lr" command executor, each given this plugin
 * instance; disabling only logs a message.
 */
package me.Elvolio.LingoRevision;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class LingoRevision
  extends JavaPlugin
{
  public void onDisable()
  {
    System.out.println("[LingoRevision] IX BY EXAMPLEDEV // DEACTIVATED");
  }
  
  public void onEnable()
  {
    File fileconfig = new File(getDataFolder(), "config.yml");
    // Both branches run the same config.yml check, so an existing file is never overwritten.
    if (!getDataFolder().exists())
    {
      System.out.println("[LingoRevision] Creating folder 'LingoRevision'...");
      getDataFolder().mkdir();
      if (!fileconfig.exists())
      {
        System.out.println("[LingoRevision] Creating config.yml...");
        // Copying defaults makes saveConfig write the default values out to the new file.
        getConfig().options().copyDefaults(true);
        saveConfig();
      }
      else
      {
        System.out.println("[LingoRevision] File config.yml already exists! Ignoring it...");
      }
    }
    else
    {
      System.out.println("[LingoRevision] Folder 'LingoRevision' already exists! Ignoring it...");
      if (!fileconfig.exists())
      {
        System.out.println("[LingoRevision] Creating config.yml...");
        getConfig().options().copyDefaults(true);
        saveConfig();
      }
      else
      {
        System.out.println("[LingoRevision] File config.yml already exists! Ignoring it...");
      }
    }
  getServer().getPluginManager().registerEvents(new EventListener(this), this);
  // Requires "lr" to be declared in plugin.yml, since getCommand returns null otherwise.
  getCommand("lr").setExecutor(new CommandListener(this));
  System.out.println("[LingoRevision] IX BY EXAMPLEDEV // ACTIVATED");
  }
}
