/*
 * Sends configurable welcome text when a player joins a Bukkit server: up to seven private lines
 * go to the joining player, then up to seven lines are broadcast to everyone, each built from a
 * template in config.yml. onEnable seeds the default keys, registers this class as its own event
 * listener and schedules a repeating TPS task. For each slot that is in use, the join handler (or
 * the JOINTEST command) sets the shared fields Colour and Message and then calls JoinMessage.
 * JoinMessage reads both fields through colour() and its send choice, so they must be set before
 * every call. message() expands the bracketed tokens in a template into live player and server
 * values.
 */
package dalmezo.myddns.rocks.WelcomeMessagePro;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Cached configuration used by every lookup; because it outlives single calls, the reload
	 * command must reassign it or it would keep reading the old values.
	 */
	FileConfiguration config = this.getConfig();
	public void onEnable() {
		// The first two defaults serve only as notes to the reader in the saved file; no code path
		// reads them back.
		config.addDefault("To see api documentation, config help and updates go to", "https://www.spigotmc.org/resources/welcomemessagepro.87578/");
		config.addDefault("We reccomend to use the punctuation API to minimize glitches!", "");
		config.addDefault("Message", "Welcome to the server [PLAYER.GETNAME] [PUNCTUATION.EXCLAMATION_MARK] We hope you enjoy your stay! The TPS is "
				+ "[SERVER.GETTPS] and your ping is [PLAYER.GETPING] [PUNCTUATION.FULL_STOP] You are currently in world [PLAYER.GETWORLD.GETNAME] :D");
		// The literal text "null" marks a slot as unused, and every send site compares against it;
		// an empty string is not treated as unused and would still send a line holding only the
		// colour code.
		config.addDefault("Message2", "null");
		config.addDefault("Message3", "null");
		config.addDefault("Message4", "null");
		config.addDefault("Message5", "null");
		config.addDefault("Message6", "null");
		config.addDefault("Message7", "null");
		// Colour values are names that colour() matches without regard to case; a name it does not
		// recognise falls back to white.
		config.addDefault("Colour", "WHITE");
		config.addDefault("Colour2", "WHITE");
		config.addDefault("Colour3", "WHITE");
		config.addDefault("Colour4", "WHITE");
		config.addDefault("Colour5", "WHITE");
		config.addDefault("Colour6", "WHITE");
		config.addDefault("Colour7", "WHITE");
		config.addDefault("BroadcastMessage", "[PLAYER.GETNAME] hopped on the server! Say hello!");
		config.addDefault("BroadcastMessage2", "null");
		config.addDefault("BroadcastMessage3", "null");
		config.addDefault("BroadcastMessage4", "null");
		config.addDefault("BroadcastMessage5", "null");
		config.addDefault("BroadcastMessage6", "null");
		config.addDefault("BroadcastMessage7", "null");
		config.addDefault("BroadcastMessageColour", "WHITE");
		config.addDefault("BroadcastMessageColour2", "WHITE");
		config.addDefault("BroadcastMessageColour3", "WHITE");
		config.addDefault("BroadcastMessageColour4", "WHITE");
		config.addDefault("BroadcastMessageColour5", "WHITE");
		config.addDefault("BroadcastMessageColour6", "WHITE");
		config.addDefault("BroadcastMessageColour7", "WHITE");
		// copyDefaults writes every missing key into the live config, and saveConfig then persists
		// it, so the first run produces a complete config.yml while values already set are kept.
		config.options().copyDefaults(true);
		saveConfig();
		// Registering this class as a listener is what makes the server call the PlayerJoinEvent
		// handler below.
		getServer().getPluginManager().registerEvents(this, this);
		// The repeating task starts after a 100-tick delay and then runs every tick (period 1).
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new TPS(), 100L, 1);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String args[]) {
		// Matching is on the alias the sender typed, and JOINTEST needs a player sender; a console
		// sender falls through both branches and returns false.
		if(alias.equalsIgnoreCase("JOINTEST") && sender instanceof Player) {
			Player p = (Player) sender;
			// Each block sets Message to choose the target (true means only this player) and
			// Colour to name the colour key, then sends; JoinMessage reads both fields, so each
			// block must set them before calling it.
			if(!config.getString("Message").equals("null")) {
				Message = true;
				Colour = "Colour";
				JoinMessage(p, "Message");
			}
			if(!config.getString("Message2").equals("null")) {
				Message = true;
				Colour = "Colour2";
				JoinMessage(p, "Message2");
			}
			if(!config.getString("Message3").equals("null")) {
				Message = true;
				Colour = "Colour3";
				JoinMessage(p, "Message3");
			}
			if(!config.getString("Message4").equals("null")) {
				Message = true;
				Colour = "Colour4";
				JoinMessage(p, "Message4");
			}
			if(!config.getString("Message5").equals("null")) {
				Message = true;
				Colour = "Colour5";
				JoinMessage(p, "Message5");
			}
			if(!config.getString("Message6").equals("null")) {
				Message = true;
				Colour = "Colour6";
				JoinMessage(p, "Message6");
			}
			if(!config.getString("Message7").equals("null")) {
				Message = true;
				Colour = "Colour7";
				JoinMessage(p, "Message7");
			}
			// The broadcast slots reach every online player, so running JOINTEST also announces to
			// the whole server.
			if(!config.getString("BroadcastMessage").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour";
				JoinMessage(p, "BroadcastMessage");
			}
			if(!config.getString("BroadcastMessage2").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour2";
				JoinMessage(p, "BroadcastMessage2");
			}
			if(!config.getString("BroadcastMessage3").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour3";
				JoinMessage(p, "BroadcastMessage3");
			}
			if(!config.getString("BroadcastMessage4").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour4";
				JoinMessage(p, "BroadcastMessage4");
			}
			if(!config.getString("BroadcastMessage5").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour5";
				JoinMessage(p, "BroadcastMessage5");
			}
			if(!config.getString("BroadcastMessage6").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour6";
				JoinMessage(p, "BroadcastMessage6");
			}
			if(!config.getString("BroadcastMessage7").equals("null")) {
				Message = false;
				Colour = "BroadcastMessageColour7";
				JoinMessage(p, "BroadcastMessage7");
			}
			return true;
		} else if(alias.equalsIgnoreCase("wmp")) {
			// Only "wmp reload" is handled; it rereads config.yml from disk.
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
				sender.sendMessage("Reloading WelcomeMessagePro config...");
				reloadConfig();
				// reloadConfig() replaces the configuration object, so refresh the cached reference
				config = getConfig();
				return true;
			}
			// Returning false makes Bukkit show the command's usage text to the sender.
			return false;
		}
		return false;
	}
	/**
	 * Holds the config key of the colour to use (such as "Colour3"), not the colour itself;
	 * colour() looks it up when it is called.
	 */
	String Colour = "Colour";
	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		if(!config.getString("Message").equals("null")) {
			Message = true;
			Colour = "Colour";
			JoinMessage(p, "Message");
		}
		if(!config.getString("Message2").equals("null")) {
			Message = true;
			Colour = "Colour2";
			JoinMessage(p, "Message2");
		}
		if(!config.getString("Message3").equals("null")) {
			Message = true;
			Colour = "Colour3";
			JoinMessage(p, "Message3");
		}
		if(!config.getString("Message4").equals("null")) {
			Message = true;
			Colour = "Colour4";
			JoinMessage(p, "Message4");
		}
		if(!config.getString("Message5").equals("null")) {
			Message = true;
			Colour = "Colour5";
			JoinMessage(p, "Message5");
		}
		if(!config.getString("Message6").equals("null")) {
			Message = true;
			Colour = "Colour6";
			JoinMessage(p, "Message6");
		}
		if(!config.getString("Message7").equals("null")) {
			Message = true;
			Colour = "Colour7";
			JoinMessage(p, "Message7");
		}
		if(!config.getString("BroadcastMessage").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour";
			JoinMessage(p, "BroadcastMessage");
		}
		if(!config.getString("BroadcastMessage2").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour2";
			JoinMessage(p, "BroadcastMessage2");
		}
		if(!config.getString("BroadcastMessage3").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour3";
			JoinMessage(p, "BroadcastMessage3");
		}
		if(!config.getString("BroadcastMessage4").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour4";
			JoinMessage(p, "BroadcastMessage4");
		}
		if(!config.getString("BroadcastMessage5").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour5";
			JoinMessage(p, "BroadcastMessage5");
		}
		if(!config.getString("BroadcastMessage6").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour6";
			JoinMessage(p, "BroadcastMessage6");
		}
		if(!config.getString("BroadcastMessage7").equals("null")) {
			Message = false;
			Colour = "BroadcastMessageColour7";
			JoinMessage(p, "BroadcastMessage7");
		}
	}
	/**
	 * Chooses where JoinMessage sends: true sends to the player, false broadcasts.
	 */
	boolean Message = true;
	@SuppressWarnings("deprecation")
	public void JoinMessage(Player p, String key) {
		String message = colour() + message(p, key);
		if(Message) {
			p.sendMessage(message);
		} else {
			Bukkit.broadcastMessage(message);
		}
	}
	/**
	 * Splits the template on single spaces, swaps every word that exactly matches a token
	 * (ignoring case) for its value, and rejoins the words with spaces. For example, "Hi
	 * [PLAYER.GETNAME] [PUNCTUATION.EXCLAMATION_MARK]" for Steve becomes "Hi Steve!". A token must
	 * stand alone, so "[PLAYER.GETNAME]!" is not matched and is sent as written.
	 */
	public String message(Player p, String key) {
		String message = config.getString(key);
		// words collects the output pieces in order; noSpace collects the punctuation strings that
		// join to the previous piece without a space.
		ArrayList<String> words = new ArrayList<String>();
		ArrayList<String> noSpace = new ArrayList<String>();
		// Doubled spaces yield empty words, which come back as doubled spaces when the words are
		// rejoined; trailing spaces are dropped by split.
		for(String word : message.split(" ")) {
			if(word.equalsIgnoreCase("[PLAYER.GETNAME]")) {
				words.add(p.getName());
			} else if (word.equalsIgnoreCase("[PLAYER.GETUUID]")) {
				words.add(p.getUniqueId().toString());
			} else if (word.equalsIgnoreCase("[PLAYER.GETPING]")) {
				int ping = getPing(p);
				words.add(String.valueOf(ping));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETNAME]")) {
				words.add(p.getWorld().getName());
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETPLAYERS]")) {
				words.add(String.valueOf(p.getWorld().getPlayers().size()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETPVP]")) {
				if(p.getWorld().getPVP()) {
					words.add("true");
				} else {
					words.add("false");
				}
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETDIFFICULTY]")) {
				words.add(p.getWorld().getDifficulty().toString());
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETSEED]")) {
				words.add(String.valueOf(p.getWorld().getSeed()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETTIME]")) {
				long time = p.getWorld().getTime();
				String Day = "";
				// World time runs in ticks from 0 to 23999; values from 1000 to 13000 inclusive
				// count as Day, so 6000 is Day while 500 and 18000 are Night.
				if(time >= 1000 && time <= 13000) {
					Day = "Day";
				} else {
					Day = "Night";
				}
				words.add(Day);
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETENVIROMENT]")) {
				words.add(String.valueOf(p.getWorld().getEnvironment()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETWORLDTYPE]")) {
				words.add(String.valueOf(p.getWorld().getWorldType()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETWORLDBORDER]")) {
				words.add(String.valueOf(p.getWorld().getWorldBorder().getSize()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETPERMISSIONS]")) {
				words.add(p.getEffectivePermissions().toString());
			} else if (word.equalsIgnoreCase("[PLAYER.GETTICKSLIVED]")) {
				words.add(String.valueOf(p.getTicksLived()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETSECONDSLIVED]")) {
				// There are 20 ticks per second, 1200 per minute and 72000 per hour; integer
				// division truncates, so 71999 ticks gives 0 hours.
				words.add(String.valueOf(p.getTicksLived()/20));
			} else if (word.equalsIgnoreCase("[PLAYER.GETMINUTESLIVED]")) {
				words.add(String.valueOf(p.getTicksLived()/1200));
			} else if (word.equalsIgnoreCase("[PLAYER.GETHOURSLIVED]")) {
				words.add(String.valueOf(p.getTicksLived()/72000));
			} else if (word.equalsIgnoreCase("[PLAYER.GETXP]")) {
				words.add(String.valueOf(p.getExp()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETXPLEVELS]")) {
				words.add(String.valueOf(p.getLevel()));
			} else if (word.equalsIgnoreCase("[PLAYER.GETWORLD.GETBIOME]")) {
				// The biome is taken at the column of the player's block X and Z.
				words.add(String.valueOf(p.getWorld().getBiome(p.getLocation().getBlockX(), p.getLocation().getBlockZ())));
			} else if (word.equalsIgnoreCase("[SERVER.GETTPS]")) {
				// Keeps the first four characters of the value's text, so 19.987 is shown as 19.9.
				String tps = String.valueOf(new TPS().getTPS());
				words.add(tps.substring(0, 4));
			} else if (word.equalsIgnoreCase("[SERVER.GETIP]")) {
				words.add(Bukkit.getIp());
			} else if (word.equalsIgnoreCase("[SERVER.PLAYERCOUNT]")) {
				int players = Bukkit.getOnlinePlayers().size();
				words.add(String.valueOf(players));
			} else if (word.equalsIgnoreCase("[SERVER.OFFLINEPLAYERCOUNT]")) {
				@SuppressWarnings("deprecation")
				int offline = Bukkit.getOfflinePlayers().length;
				words.add(String.valueOf(offline));
			} else if (word.equalsIgnoreCase("[SERVER.MAXPLAYERCOUNT]")) {
				int players = Bukkit.getMaxPlayers();
				words.add(String.valueOf(players));
			} else if (word.equalsIgnoreCase("[SERVER.TOTALPLAYERS]")) {
				// Counts the same offline-player array as [SERVER.OFFLINEPLAYERCOUNT], so both
				// tokens give the same number.
				@SuppressWarnings("deprecation")
				int offline = Bukkit.getOfflinePlayers().length;
				words.add(String.valueOf(offline));
			} else if (word.equalsIgnoreCase("[SERVER.GETWHITELIST]")) {
				@SuppressWarnings("deprecation")
				int whitelist = Bukkit.getWhitelistedPlayers().size();
				words.add(String.valueOf(whitelist));
			} else if (word.equalsIgnoreCase("[SERVER.GETBANNED.GETSIZE]")) {
				@SuppressWarnings("deprecation")
				int banned = Bukkit.getBannedPlayers().size();
				words.add(String.valueOf(banned));
			} else if (word.equalsIgnoreCase("[SERVER.GETIDLETIMEOUT]")) {
				words.add(String.valueOf(Bukkit.getIdleTimeout()));
			} else if (word.equalsIgnoreCase("[SERVER.GETNAME]")) {
				words.add(Bukkit.getName());
			} else if (word.equalsIgnoreCase("[SERVER.GETMOTD]")) {
				words.add(Bukkit.getMotd());
			} else if (word.equalsIgnoreCase("[SERVER.GETDEFAULTGAMEMODE]")) {
				words.add(String.valueOf(Bukkit.getDefaultGameMode()));
			} else if (word.equalsIgnoreCase("[SERVER.GETVERSION]")) {
				words.add(Bukkit.getVersion());
			} else if (word.equalsIgnoreCase("[SERVER.GETPLUGINS]")) {
				words.add(java.util.Arrays.toString(Bukkit.getPluginManager().getPlugins()));
			} else if (word.equalsIgnoreCase("[SERVER.GETPLUGINS.GETSIZE]")) {
				words.add(String.valueOf(Bukkit.getPluginManager().getPlugins().length));
			} else if (word.equalsIgnoreCase("[PUNCTUATION.FULL_STOP]")) {
				words.add(".");
				noSpace.add(".");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.COMMA]")) {
				words.add(",");
				noSpace.add(",");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.SEMI_COLON]")) {
				words.add(";");
				noSpace.add(";");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.COLON]")) {
				words.add(":");
				noSpace.add(":");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.DASH]")) {
				words.add("-");
				noSpace.add("-");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.APOSTROPHE]")) {
				words.add("'");
				noSpace.add("'");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.EXCLAMATION_MARK]")) {
				words.add("!");
				noSpace.add("!");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.NORMAL_LEFT_BRACKET]")) {
				words.add("(");
				noSpace.add("(");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.NORMAL_RIGHT_BRACKET]")) {
				words.add(")");
				noSpace.add(")");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.SQUARE_LEFT_BRACKET]")) {
				words.add("[");
				noSpace.add("[");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.SQUARE_RIGHT_BRACKET]")) {
				words.add("]");
				noSpace.add("]");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.CURLYL_LEFT_BRACKET]")) {
				words.add("{");
				noSpace.add("{");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.CURLY_RIGHT_BRACKET]")) {
				words.add("}");
				noSpace.add("}");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.AT]")) {
				words.add("@");
				noSpace.add("@");
			} else if (word.equalsIgnoreCase("[PUNCTUATION.HASHTAG]")) {
				words.add("#");
				noSpace.add("#");
			} else {
				// Any other word is kept as written, including bracketed text that matches no
				// token.
				words.add(word);
			}
		}
		String joined = "";
		int i = 0;
		for(String s : words) {
			// The check tests the string's value, so once a punctuation token has been used, a
			// literal "." typed in the same template also joins without a space; i == 0 keeps a
			// leading space off the first word.
			if(noSpace.contains(s) || i == 0) {
				joined = joined + s;
			} else {
				joined = joined + " " + s;
			}
			i++;
		}
		return joined;
	}

	@SuppressWarnings("rawtypes")
	private int getPing(Player p) {
		// The server's package is "org.bukkit.craftbukkit", with or without a "<rev>" segment after
		// it, and CraftPlayer sits in its "entity" package.
		String serverPackage = Bukkit.getServer().getClass().getPackage().getName();
		if (!p.getClass().getName().equals(serverPackage + ".entity.CraftPlayer")) {
			p = Bukkit.getPlayer(p.getUniqueId());
		}
		try {
			Class CraftPlayerClass = Class.forName(serverPackage + ".entity.CraftPlayer");
			Object CraftPlayer = CraftPlayerClass.cast(p);
			Method getHandle = CraftPlayer.getClass().getMethod("getHandle");
			Object EntityPlayer = getHandle.invoke(CraftPlayer);
			Field ping = EntityPlayer.getClass().getDeclaredField("ping");
			return ping.getInt(EntityPlayer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Looks up the colour name stored under the key held in the Colour field and returns the
	 * matching chat code, ignoring case. Both GRAY and GREY spellings are accepted for the two
	 * grey shades. Formatting names such as BOLD or ITALIC return a style code instead of a
	 * colour.
	 */
	public String colour() {
		String colour = config.getString(Colour);
		if(colour.equalsIgnoreCase("Aqua")) {
			return ChatColor.AQUA.toString();
		}
		if(colour.equalsIgnoreCase("Black")) {
			return ChatColor.BLACK.toString();
		}
		if(colour.equalsIgnoreCase("Blue")) {
			return ChatColor.BLUE.toString();
		}
		if(colour.equalsIgnoreCase("Bold")) {
			return ChatColor.BOLD.toString();
		}
		if(colour.equalsIgnoreCase("DARK_AQUA")) {
			return ChatColor.DARK_AQUA.toString();
		}
		if(colour.equalsIgnoreCase("DARK_BLUE")) {
			return ChatColor.DARK_BLUE.toString();
		}
		if(colour.equalsIgnoreCase("DARK_GRAY") || colour.equalsIgnoreCase("DARK_GREY")) {
			return ChatColor.DARK_GRAY.toString();
		}
		if(colour.equalsIgnoreCase("DARK_GREEN")) {
			return ChatColor.DARK_GREEN.toString();
		}
		if(colour.equalsIgnoreCase("DARK_PURPLE")) {
			return ChatColor.DARK_PURPLE.toString();
		}
		if(colour.equalsIgnoreCase("DARK_RED")) {
			return ChatColor.DARK_RED.toString();
		}
		if(colour.equalsIgnoreCase("GOLD")) {
			return ChatColor.GOLD.toString();
		}
		if(colour.equalsIgnoreCase("GRAY") || colour.equalsIgnoreCase("GREY")) {
			return ChatColor.GRAY.toString();
		}
		if(colour.equalsIgnoreCase("GREEN")) {
			return ChatColor.GREEN.toString();
		}
		if(colour.equalsIgnoreCase("ITALIC")) {
			return ChatColor.ITALIC.toString();
		}
		if(colour.equalsIgnoreCase("LIGHT_PURPLE")) {
			return ChatColor.LIGHT_PURPLE.toString();
		}
		if(colour.equalsIgnoreCase("MAGIC")) {
			return ChatColor.MAGIC.toString();
		}
		if(colour.equalsIgnoreCase("RED")) {
			return ChatColor.RED.toString();
		}
		if(colour.equalsIgnoreCase("RESET")) {
			return ChatColor.RESET.toString();
		}
		if(colour.equalsIgnoreCase("STRIKETHROUGH")) {
			return ChatColor.STRIKETHROUGH.toString();
		}
		// This name adds no prefix at all, so the message carries no colour code.
		if(colour.equalsIgnoreCase("STRIP_COLOR_PATTERN")) {
			return "";
		}
		if(colour.equalsIgnoreCase("UNDERLINE")) {
			return ChatColor.UNDERLINE.toString();
		}
		if(colour.equalsIgnoreCase("YELLOW")) {
			return ChatColor.YELLOW.toString();
		}
		if(colour.equalsIgnoreCase("White")) {
			return ChatColor.WHITE.toString();
		}
		// Unknown names, for example "PINK", fall back to white.
		return ChatColor.WHITE.toString();
	}
}
