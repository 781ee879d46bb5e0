/*
 * Each test gets a fresh server and players, runs commands or clicks, then checks the exact lines
 * each player was shown, in order. Commands reach onCommand directly, past the server's plugin.yml
 * check, while clicks are built on the clicker's current view and sent through the plugin manager,
 * so the open window decides what a slot number points at.
 */
package com.quavanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives WaffPiano through the stand-in server, which loads it from plugin.yml as a Bukkit server
 * does, with Steve (pp.piano), Alex 5 blocks away and Far 20 blocks away.
 */
class WaffPianoTest {
	
	/** The key labels in note id order: one semitone a step, "1F#" = 0. */
	private static final List<String> IDS = Arrays.asList("1F#", "1G", "1G#", "1A", "1A#", "1B", "1C", "1C#", "1D", "1D#", "1E", "1F",
			"2F1#", "2G1", "2G1#", "2A1", "2A1#", "2B1", "2C1", "2C1#", "2D1", "2D1#", "2E1", "2F1", "3F2#");
	/**
	 * Where Steve stands, as Location prints it; lines shown to him end with it.
	 */
	private static final String AT = " at 0.0,64.0,0.0";
	
	private Server server;
	private JavaPlugin plugin;
	private Player steve, alex, far;
	
	/**
	 * The Server constructor replaces Bukkit's static server, so nothing carries over between
	 * tests.
	 */
	@BeforeEach
	void start() throws Exception {
		server = new Server();
		plugin = server.load(getClass().getClassLoader());
		steve = server.join("Steve", 0, 64, 0, "pp.piano");
		// Alex, 3 and 4 off on x and z, is within ten blocks on each axis; Far, 20 off on x, is
		// not.
		alex = server.join("Alex", 3, 64, 4);
		far = server.join("Far", 20, 64, 0);
	}
	
	private boolean command(CommandSender sender, String name) {
		return plugin.onCommand(sender, new Command(name), name, new String[0]);
	}
	
	/** Forgets what Steve and Alex have seen so far, then hands the click to the plugin manager. */
	private boolean click(Player player, int slot) {
		// Far's lines are never cleared, so checking that Far saw nothing covers the whole test.
		steve.getLines().clear();
		alex.getLines().clear();
		// Slots are raw: with the 54-slot piano open, 54 and up reach the clicker's own inventory.
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
	
	@Test
	void serverLoadsThePluginFromPluginYmlAsTheClickListener() {
		assertTrue(plugin instanceof WaffPiano);
		server.run("Steve /piano");
		server.run("Alex /piano-bug");
		assertEquals(5, alex.getLines().size());
		assertTrue(click(steve, 0));
		assertEquals("Steve note PIANO 0" + AT, steve.getLines().get(0));
	}
	
	@Test
	void pianoWithPermissionOpensTheWindowWithALevelUpSound() {
		assertTrue(command(steve, "piano"));
		InventoryView view = steve.getOpenInventory();
		assertEquals("PIANO", ChatColor.stripColor(view.getTitle()));
		// The window line comes first, so the sound follows the opening.
		assertTrue(steve.getLines().get(0).contains(" of 54 slots:"));
		assertKey(view.getItem(0), Material.COAL_BLOCK, "1F#");
		assertKey(view.getItem(29), Material.COAL_BLOCK, "3F2#");
		// One label on slots 9 and 18: a note can own several slots.
		assertKey(view.getItem(9), Material.BLACK_STAINED_GLASS_PANE, "1G");
		assertKey(view.getItem(18), Material.BLACK_STAINED_GLASS_PANE, "1G");
		assertKey(view.getItem(51), Material.BLACK_STAINED_GLASS_PANE, "2F1");
		assertNull(view.getItem(5));
		assertEquals("Steve sound ENTITY_PLAYER_LEVELUP" + AT, steve.getLines().get(1));
	}
	
	private static void assertKey(ItemStack item, Material type, String label) {
		assertEquals(type, item.getType());
		assertEquals(label, ChatColor.stripColor(item.getItemMeta().getDisplayName()));
	}
	
	@Test
	void pianoWithoutPermissionOnlySendsTheRedMessage() {
		assertTrue(command(alex, "piano"));
		assertEquals(Collections.singletonList("Alex message " + ChatColor.WHITE + "Alex" + ChatColor.RED + " you don't have permission to use this command!"), alex.getLines());
		assertEquals("Crafting", alex.getOpenInventory().getTitle());
	}
	
	@Test
	void pianoBugAnswersAnyPlayerAndTheConsoleGetsNoReply() {
		assertTrue(command(alex, "piano-bug"));
		assertEquals(Arrays.asList("Alex sound ENTITY_PLAYER_LEVELUP at 3.0,64.0,4.0",
				"Alex message " + ChatColor.DARK_GRAY + "=====" + ChatColor.GRAY + "Piano 1.8" + ChatColor.DARK_GRAY + "=====",
				"Alex message Report bug here: https://plugins.example/members/keyboard-dev/",
				"Alex message Author: KeyboardDev",
				"Alex message " + ChatColor.DARK_GRAY + "================="), alex.getLines());
		// A plain sender, not a Player; neither command may show it anything.
		CommandSender console = new CommandSender("console");
		command(console, "piano");
		command(console, "piano-bug");
		assertTrue(console.getLines().isEmpty());
	}
	
	@Test
	void keyClickPlaysItsNoteForTheClickerAndPlayersWithinTenBlocks() {
		command(steve, "piano");
		assertTrue(click(steve, 0));
		// The flame effect reaches only the clicker, and the slot 1 click below shows none.
		assertEquals(Arrays.asList("Steve note PIANO 0" + AT, "Steve effect MOBSPAWNER_FLAMES 50" + AT), steve.getLines());
		assertEquals(Collections.singletonList("Alex note PIANO 0" + AT), alex.getLines());
		// Id 2 is 1G# in IDS, so slot 1 must carry that label.
		assertTrue(click(steve, 1));
		assertEquals(Collections.singletonList("Steve note PIANO 2" + AT), steve.getLines());
		assertEquals(Collections.singletonList("Alex note PIANO 2" + AT), alex.getLines());
		assertTrue(far.getLines().isEmpty());
	}
	
	@Test
	void everyKeyPlaysTheIdItsLabelNames() {
		command(steve, "piano");
		Set<String> played = new HashSet<>();
		// Each key click must leave the window open, or later slots would not be the piano's.
		for (int slot = 0; slot < 54; slot++) {
			ItemStack item = steve.getOpenInventory().getItem(slot);
			if (item == null) continue;
			String label = ChatColor.stripColor(item.getItemMeta().getDisplayName());
			click(steve, slot);
			// A label missing from IDS gives -1, which no note id equals.
			assertEquals("Steve note PIANO " + IDS.indexOf(label) + AT, steve.getLines().get(0), "slot " + slot + " " + label);
			played.add(label);
		}
		assertEquals(new HashSet<>(IDS), played);
	}
	
	@Test
	void emptySlotClickOutsideAndEmptyOwnSlotCloseTheWindow() {
		// 5 is an empty piano slot, -999 is outside the window and 54 is Steve's own first slot;
		// the piano is reopened each round since the last click closed it.
		for (int slot : new int[] { 5, -999, 54 }) {
			command(steve, "piano");
			assertTrue(click(steve, slot));
			assertEquals(Collections.singletonList("Steve window closed"), steve.getLines());
			assertFalse(ChatColor.stripColor(steve.getOpenInventory().getTitle()).equalsIgnoreCase("PIANO"));
		}
	}
	
	@Test
	void clickInAnotherWindowIsLeftAlone() {
		// With no window open, raw slot 3 is in Alex's own inventory.
		assertFalse(click(alex, 3));
		assertTrue(alex.getLines().isEmpty());
	}
	
}
