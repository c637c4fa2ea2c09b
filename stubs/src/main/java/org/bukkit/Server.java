// Stand-in for the Minecraft server that hosts one Bukkit plug-in, with a console that takes one line at a time:
// op NAME, join NAME, quit NAME, death NAME, kick NAME, NAME /command (a player types it), /command, stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File pluginFile, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
		// Only each command's usage is read here, and aliases and permission are ignored; Bukkit
		// honours both, refusing a sender who lacks the permission.
		declared.forEach((name, properties) -> commands.put(name, new PluginCommand(name, properties.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		// Only onEnable is called here; a Bukkit server calls onLoad before it.
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		File plugin = new File(args[0]).getAbsoluteFile();
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(plugin, plugin.getParentFile());
		BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = lines.readLine(); line != null && !line.equals("stop"); line = lines.readLine()) {
			server.console(line);
		}
		server.console("stop");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		switch (words[0]) {
		case "stop" -> plugin.onDisable();
		case "op" -> player(rest).setOp(true);
		case "join" -> broadcast(new PlayerJoinEvent(player(rest), rest + " joined the game"));
		case "quit" -> broadcast(new PlayerQuitEvent(player(rest), rest + " left the game"));
		case "death" -> broadcast(new PlayerDeathEvent(player(rest), rest + " died"));
		case "kick" -> broadcast(new PlayerKickEvent(player(rest), rest + " left the game"));
		default -> {
			if (line.startsWith("/")) {
				dispatch(System.out::println, line);
			} else if (rest.startsWith("/")) {
				dispatch(player(words[0]), rest);
			} else {
				System.out.println("Unknown console line: " + line);
			}
		}
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void broadcast(Event event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		if (event.getMessage() != null && !event.getMessage().isEmpty()) {
			System.out.println(event.getMessage());
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
