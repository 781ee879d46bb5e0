/*
 * Turns a 54-slot chest menu into a playable piano. The /piano command, for senders holding
 * pp.piano, builds the menu in openGUI and opens it, and onInventoryClick then turns each click on
 * a key item into a piano note. The menu is recognised only by its stripped title PIANO, and each
 * key only by its display name, matched with contains(), so the names set in openGUI and the
 * strings tested in the handler must be kept in step. No state is kept between calls. Each note is
 * played to the clicker and to every other player within 10 blocks of them on each axis.
 */
package com.quavanex;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin's main class and its only listener, so the same instance handles
 * commands and inventory clicks.
 */
public class WaffPiano extends JavaPlugin implements Listener{
	
	public void onEnable() {
		// Without this registration the @EventHandler below never fires, so clicks in the piano
		// menu would be neither cancelled nor played.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Builds a fresh inventory on each call, so every opening gets its own copy and nothing is
	 * shared between players. Fourteen natural keys use black stained glass panes and eleven sharp
	 * keys use coal blocks; together their 25 names map one-to-one onto note values 0 to 24 in
	 * onInventoryClick.
	 */
	private void openGUI(Player player) {
		
		// The holder is null, so the click handler can only tell this menu apart by its title:
		// "&8&lPIANO" translates to colour codes plus PIANO, and stripColor brings it back to
		// exactly "PIANO", the string the handler compares.
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', "&8&lPIANO"));
		
		// Every name below shares the same "&8&l" prefix, so only the trailing text, such as "1G"
		// or "2B1", decides which branch of the click handler runs.
		ItemStack G1 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta G1Meta = G1.getItemMeta();
		ItemStack A3 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta A3Meta = A3.getItemMeta();
		ItemStack B5 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta B5Meta = B5.getItemMeta();
		ItemStack C6 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta C6Meta = C6.getItemMeta();
		ItemStack D8 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta D8Meta = D8.getItemMeta();
		ItemStack E10 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta E10Meta = E10.getItemMeta();
		ItemStack F11 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta F11Meta = F11.getItemMeta();
		ItemStack G13 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta G13Meta = G13.getItemMeta();
		ItemStack A15 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta A15Meta = A15.getItemMeta();
		ItemStack B17 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta B17Meta = B17.getItemMeta();
		ItemStack C18 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta C18Meta = C18.getItemMeta();
		ItemStack D20 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta D20Meta = D20.getItemMeta();
		ItemStack E22 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta E22Meta = E22.getItemMeta();
		ItemStack F23 = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta F23Meta = F23.getItemMeta();
		
		// All sharp names end in "#", and every one except "3F2#" contains the name of a natural
		// key, for example "2F1#" contains "2F1"; reaching the natural test first would play 23
		// instead of 12.
		ItemStack FQ = new ItemStack(Material.COAL_BLOCK);
		ItemMeta FQMeta = FQ.getItemMeta();
		ItemStack GQ = new ItemStack(Material.COAL_BLOCK);
		ItemMeta GQMeta = GQ.getItemMeta();
		ItemStack AQ = new ItemStack(Material.COAL_BLOCK);
		ItemMeta AQMeta = AQ.getItemMeta();
		ItemStack CQ = new ItemStack(Material.COAL_BLOCK);
		ItemMeta CQMeta = CQ.getItemMeta();
		ItemStack DQ = new ItemStack(Material.COAL_BLOCK);
		ItemMeta DQMeta = DQ.getItemMeta();
		ItemStack F1Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta F1QMeta = F1Q.getItemMeta();
		ItemStack G1Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta G1QMeta = G1Q.getItemMeta();
		ItemStack A1Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta A1QMeta = A1Q.getItemMeta();
		ItemStack C1Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta C1QMeta = C1Q.getItemMeta();
		ItemStack D1Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta D1QMeta = D1Q.getItemMeta();
		ItemStack F2Q = new ItemStack(Material.COAL_BLOCK);
		ItemMeta F2QMeta = F2Q.getItemMeta();
		
		// Each renamed meta must be written back with setItemMeta, since getItemMeta hands out a
		// copy and renaming it alone leaves the stack's name unchanged.
		FQMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1F#"));
		FQ.setItemMeta(FQMeta);
		GQMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1G#"));
		GQ.setItemMeta(GQMeta);
		AQMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1A#"));
		AQ.setItemMeta(AQMeta);
		CQMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1C#"));
		CQ.setItemMeta(CQMeta);
		DQMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1D#"));
		DQ.setItemMeta(DQMeta);
		F1QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2F1#"));
		F1Q.setItemMeta(F1QMeta);
		G1QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2G1#"));
		G1Q.setItemMeta(G1QMeta);
		A1QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2A1#"));
		A1Q.setItemMeta(A1QMeta);
		C1QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2C1#"));
		C1Q.setItemMeta(C1QMeta);
		D1QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2D1#"));
		D1Q.setItemMeta(D1QMeta);
		F2QMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l3F2#"));
		F2Q.setItemMeta(F2QMeta);
		
		G1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1G"));
		G1.setItemMeta(G1Meta);
		A3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1A"));
		A3.setItemMeta(A3Meta);
		B5Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1B"));
		B5.setItemMeta(B5Meta);
		C6Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1C"));
		C6.setItemMeta(C6Meta);
		D8Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1D"));
		D8.setItemMeta(D8Meta);
		E10Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1E"));
		E10.setItemMeta(E10Meta);
		F11Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l1F"));
		F11.setItemMeta(F11Meta);
		G13Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2G1"));
		G13.setItemMeta(G13Meta);
		A15Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2A1"));
		A15.setItemMeta(A15Meta);
		B17Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2B1"));
		B17.setItemMeta(B17Meta);
		C18Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2C1"));
		C18.setItemMeta(C18Meta);
		D20Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2D1"));
		D20.setItemMeta(D20Meta);
		E22Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2E1"));
		E22.setItemMeta(E22Meta);
		F23Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&l2F1"));
		F23.setItemMeta(F23Meta);
		
		// Slots 9 to 17 and 18 to 26, the second and third rows, hold the same nine naturals from
		// 1G to 2A1, one above the other, so each of these keys is two slots tall and either slot
		// plays the same note.
		inv.setItem(9, G1);
		inv.setItem(10, A3);
		inv.setItem(11, B5);
		inv.setItem(12, C6);
		inv.setItem(13, D8);
		inv.setItem(14, E10);
		inv.setItem(15, F11);
		inv.setItem(16, G13);
		inv.setItem(17, A15);
		
		inv.setItem(18, G1);
		inv.setItem(19, A3);
		inv.setItem(20, B5);
		inv.setItem(21, C6);
		inv.setItem(22, D8);
		inv.setItem(23, E10);
		inv.setItem(24, F11);
		inv.setItem(25, G13);
		inv.setItem(26, A15);
		
		// The last five naturals, 2B1 to 2F1, sit two tall in slots 38 to 42 and 47 to 51, the
		// middle of the bottom two rows.
		inv.setItem(38, B17);
		inv.setItem(39, C18);
		inv.setItem(40, D20);
		inv.setItem(41, E22);
		inv.setItem(42, F23);
		
		inv.setItem(47, B17);
		inv.setItem(48, C18);
		inv.setItem(49, D20);
		inv.setItem(50, E22);
		inv.setItem(51, F23);
		
		// The first eight sharps fill the top row at slots 0 to 4 and 6 to 8, leaving slot 5
		// empty; clicking that empty slot closes the menu through the empty-item check in the
		// handler.
		inv.setItem(0, FQ);
		inv.setItem(1, GQ);
		inv.setItem(2, AQ);
		inv.setItem(3, CQ);
		inv.setItem(4, DQ);
		inv.setItem(6, F1Q);
		inv.setItem(7, G1Q);
		inv.setItem(8, A1Q);
		// The last three sharps go into the fourth row at slots 33, 31 and 29, so 2C1# lands right
		// of 2D1# and 3F2# furthest left.
		inv.setItem(33, C1Q);
		inv.setItem(31, D1Q);
		inv.setItem(29, F2Q);
		
		player.openInventory(inv);
		
	}
	
	/**
	 * Runs for clicks in every inventory on the server, so the title test must come first to leave
	 * other menus alone.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!ChatColor.stripColor(event.getView().getTitle()).equalsIgnoreCase("PIANO")) return;
		
		Player player = (Player) event.getWhoClicked();
		// Cancelling before any other test stops every click in this view from moving items,
		// including clicks in the player's own inventory shown below the piano, because both
		// halves share the view's title.
		event.setCancelled(true);
		// A click on an empty slot, such as slot 5 or any unset slot in either half, or on an item
		// with no meta, closes the menu instead of playing.
		if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) {
			player.closeInventory();
			return;
		}
		
		// Sharp keys are matched before natural keys, since names are matched with contains()
		if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1F#")) {
			// Each branch reads the clicker's location once and plays the note there both for the
			// clicker and for nearby players, so all of them hear it from the same point. In
			// Bukkit's numbering value 0 is F sharp, the lowest note; this key alone also shows a
			// mob-spawner flame effect.
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(0));
			player.playEffect(loc, Effect.MOBSPAWNER_FLAMES, 50);
			// getNearbyEntities leaves out the clicker, so the direct playNote above is what the
			// clicker hears; each other player inside the 20 by 20 by 20 box centred on them gets
			// their own call, and non-player entities are skipped.
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(0));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1G#")) {
			Location loc = player.getPlayer().getLocation();
			// 1G# plays 2, between 1G at 1 and 1A at 3; sharps and naturals interleave so that no
			// two keys share a value.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(2));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(2));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1C#")) {
			Location loc = player.getPlayer().getLocation();
			// 1C# plays 7, one above 1C at 6; 1B at 5 and 1C at 6 are adjacent values with no
			// sharp between them.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(7));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(7));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1D#")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(9));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(9));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1A#")) {
			Location loc = player.getPlayer().getLocation();
			// 1A# is tested after 1C# and 1D#, yet the order among the sharp tests does not change
			// the outcome, since no sharp name contains another.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(4));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(4));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2F1#")) {
			Location loc = player.getPlayer().getLocation();
			// 2F1# plays 12, the middle of the 0 to 24 range and one octave above 1F# at 0, as
			// twelve steps make an octave.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(12));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(12));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2G1#")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(14));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(14));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2A1#")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(16));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(16));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("3F2#")) {
			Location loc = player.getPlayer().getLocation();
			// 3F2# plays 24, the top of the range Note(int) accepts and two octaves above 1F# at
			// 0.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(24));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(24));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2D1#")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(21));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(21));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2C1#")) {
			Location loc = player.getPlayer().getLocation();
			// 2C1# plays 19, one above 2C1 at 18 and one below 2D1 at 20.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(19));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(19));
				}
			}
		}
		
		else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1G")) {
			// Naturals step by two, as 1 here, 3 for 1A and 5 for 1B, except where no sharp sits
			// between them: 1B to 1C is 5 to 6 and 1E to 1F is 10 to 11. No natural name contains
			// another, so their order among themselves does not matter either.
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(1));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(1));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1A")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(3));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(3));
				}
			}
		} else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1B")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(5));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(5));
				}
			}
		} else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1C")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(6));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(6));
				}
			}
		} else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1D")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(8));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(8));
				}
			}
		} else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1E")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(10));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(10));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("1F")) {
			Location loc = player.getPlayer().getLocation();
			// Value 11 is F, the last note of the first octave that starts at F sharp 0; 2F1 at 23
			// is the same note one octave higher.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(11));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(11));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2G1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(13));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(13));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2A1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(15));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(15));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2B1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(17));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(17));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2C1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(18));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(18));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2D1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(20));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(20));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2E1")) {
			Location loc = player.getPlayer().getLocation();
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(22));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(22));
				}
			}
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().contains("2F1")) {
			Location loc = player.getPlayer().getLocation();
			// An item with meta whose name matches none of the tested strings falls through every
			// branch, so the click stays cancelled but no note plays.
			player.playNote(loc, org.bukkit.Instrument.PIANO, new Note(23));
			for (Entity en : player.getNearbyEntities(10, 10, 10)) {
				if (en instanceof Player) {
					Player pl = (Player) en;
					pl.playNote(loc, org.bukkit.Instrument.PIANO, new Note(23));
				}
			}
		}
		
		
	}
	
	
	/**
	 * Dispatches on the command's registered name rather than the label typed, so any alias
	 * reaches the same branch.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if (cmd.getName().equalsIgnoreCase("piano")) {
            // Console and other non-player senders pass through both branches with no output, and
            // the method still returns true.
            if(sender instanceof Player){
            	Player player = (Player) sender;
                Location loc = player.getPlayer().getLocation();
            	// Only the piano menu is gated by pp.piano; the second command performs no
            	// permission test.
            	if(player.hasPermission("pp.piano")) {
            		openGUI(player.getPlayer());
            		// The level-up sound plays after the menu has opened, only to the sender and
            		// at their location.
            		player.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                }else {
                    player.sendMessage(ChatColor.WHITE + player.getName() + ChatColor.RED + " you don't have permission to use this command!");
                }
            }
        }
		// A separate if rather than else-if, but a command has one name, so at most one branch
		// runs per call.
		if (cmd.getName().equalsIgnoreCase("piano-bug")) {
            if(sender instanceof Player){
            	Player player = (Player) sender;
                Location loc = player.getPlayer().getLocation();
            	// The banner goes only to the sender, and args is never read, so extra arguments
            	// are ignored.
            	player.playSound(loc, Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
            	player.sendMessage(ChatColor.DARK_GRAY + "=====" + ChatColor.GRAY + "Piano 1.8" + ChatColor.DARK_GRAY + "=====");
            	player.sendMessage("Report bug here: https://plugins.example/members/keyboard-dev/");
            	player.sendMessage("Author: KeyboardDev");
            	player.sendMessage(ChatColor.DARK_GRAY + "=================");
            }
        }
		// Both commands are handled in full on every path, so the use is reported as valid and Bukkit
		// sends no usage text.
		return true;
	}
	
}
