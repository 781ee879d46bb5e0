package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bukkit's CommandSender: a player or the console. Everything that reaches it is
 * printed as one line that starts with its name, and kept for tests to read.
 */
public class CommandSender {
	
	private final String name;
	private final List<String> lines = new ArrayList<>();
	
	public CommandSender(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage(String message) {
		show("message " + message);
	}
	
	/** What has reached this sender so far, one line each. */
	public List<String> getLines() {
		return lines;
	}
	
	protected void show(String what) {
		String line = name + " " + what;
		lines.add(line);
		System.out.println(line);
	}
	
}
