/*
 * Bukkit's Server is an interface; this is a class that loads one plug-in and replays actions from
 * standard input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server running one plug-in: it loads the plug-in's jar as a Bukkit
 * server does, then carries out one action for each line of standard input (see the README).
 */
public class Server {
	
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender("console");
	private Set<String> commands;
	private JavaPlugin plugin;
	
	public Server() {
		Bukkit.setServer(this);
	}
	
	/** Takes the path of the plug-in's jar. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) server.run(line);
		}
	}
	
	/** Reads plugin.yml through the plug-in's class loader, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	public Player join(String name, double x, double y, double z, String... permissions) {
		Player player = new Player(name, new Location(x, y, z), permissions);
		players.add(player);
		System.out.println(name + " joined the game");
		return player;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Gives the live join list, where Bukkit returns an unmodifiable view of online players.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}
	
	/** Carries out one input line: "join NAME X Y Z [PERMISSION ...]", "NAME /COMMAND [ARGS ...]" or "NAME click SLOT". */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Arrays.copyOfRange(words, 5, words.length));
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : player(words[0]);
				String name = words[1].substring(1);
				// Goes straight to onCommand, skipping the permission check and the usage reply on
				// false that Bukkit's command handling gives.
				if (commands.contains(name)) plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
				else sender.sendMessage("Unknown command /" + name);
			} else if (words[1].equals("click") && words.length == 3) {
				InventoryClickEvent event = new InventoryClickEvent(player(words[0]).getOpenInventory(), Integer.parseInt(words[2]));
				pluginManager.callEvent(event);
				System.out.println(words[0] + " click " + words[2] + (event.isCancelled() ? " cancelled" : " not cancelled"));
			} else {
				throw new IllegalArgumentException("no such action");
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot read \"" + line + "\": " + e);
		}
	}
	
	private Player player(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) return player;
		}
		throw new IllegalArgumentException("no player " + name);
	}
	
}
