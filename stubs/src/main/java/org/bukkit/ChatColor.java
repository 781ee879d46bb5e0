package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for Bukkit's chat colours: a colour is the section sign followed by its code.
 */
public enum ChatColor {
	
	GRAY('7'), DARK_GRAY('8'), RED('c'), WHITE('f');
	
	private static final String CODES = "([0-9a-fk-or])";
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
	
	/** Turns each altColorChar that is followed by a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + CODES, Pattern.CASE_INSENSITIVE).matcher(text).replaceAll("\u00A7$1");
	}
	
	public static String stripColor(String text) {
		return Pattern.compile("\u00A7" + CODES, Pattern.CASE_INSENSITIVE).matcher(text).replaceAll("");
	}
	
}
