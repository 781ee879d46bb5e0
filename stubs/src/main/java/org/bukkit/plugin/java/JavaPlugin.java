package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's JavaPlugin: the main class of a plug-in, created and called by the server.
 */
public abstract class JavaPlugin {
	
	public Server getServer() {
		return Bukkit.getServer();
	}
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
	
}
