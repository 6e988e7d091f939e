// Stand-in of a Minecraft server, not the real one: it plays the host's part for runs and tests.
package org.bukkit.craftbukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.standin.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
	private record Handler(Listener listener, Method method) {
	}
	private record Task(Runnable task, long start, long period) {
	}
	private final File folder;
	private final PrintStream out;
	private final Properties settings = new Properties();
	private final CraftWorld world;
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final Set<CraftPlayer> online = new LinkedHashSet<>();
	private final Set<OfflinePlayer> played = new LinkedHashSet<>(), whitelist = new LinkedHashSet<>(), banned = new LinkedHashSet<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long ticks;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("console <- " + message);
		}
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Reads server.properties in the folder, when there is one, and becomes the server that Bukkit hands on to. */
	public CraftServer(File folder, PrintStream out) throws IOException {
		this.folder = folder;
		this.out = out;
		File file = new File(folder, "server.properties");
		if(file.exists()) {
			try(Reader in = Files.newBufferedReader(file.toPath())) {
				settings.load(in);
			}
		}
		world = new CraftWorld(setting("level-name", "world"), seed(setting("level-seed", "")), Boolean.parseBoolean(setting("pvp", "true")),
				Difficulty.valueOf(upper("difficulty", "EASY")), WorldType.valueOf(upper("level-type", "NORMAL")), online);
		Bukkit.setServer(this);
	}
	private String setting(String key, String fallback) {
		return settings.getProperty(key, fallback);
	}
	private String upper(String key, String fallback) {
		return setting(key, fallback).toUpperCase().replace("MINECRAFT:", "");
	}
	private static long seed(String text) {
		if(text.isEmpty()) {
			return new Random().nextLong();
		}
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			return text.hashCode();
		}
	}

	/** Loads the plug-in in a jar or classes folder by its plugin.yml, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin.prepare(name, String.valueOf(description.get("version")), new File(folder, "plugins/" + name));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		commands.forEach((label, command) -> {
			owners.put(label.toLowerCase(), plugin);
			usages.put(label.toLowerCase(), command != null && command.get("usage") != null ? command.get("usage").toString() : "/" + label);
		});
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one console line; returns false on stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		switch(words[0]) {
		case "join" -> join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
		case "quit" -> online.remove(players.get(words[1]));
		case "sudo" -> dispatch(player(words[1]), line.trim().split(" +", 3)[2]);
		case "whitelist" -> whitelist.add(player(words[2]));
		case "ban" -> banned.add(player(words[1]));
		case "time" -> world.time = Long.parseLong(words[2]);
		case "stop" -> {
			return false;
		}
		default -> dispatch(console, line);
		}
		return true;
	}
	private CraftPlayer player(String name) {
		return players.computeIfAbsent(name, key -> new CraftPlayer(key, world, out));
	}
	private void join(String name, int ping) {
		CraftPlayer player = player(name);
		player.getHandle().ping = ping;
		online.add(player);
		played.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		for(Handler handler : handlers) {
			if(handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace(out);
				}
			}
		}
	}
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0], key = label.toLowerCase();
		if(!owners.containsKey(key)) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if(!owners.get(key).onCommand(sender, new Command(label) {
			}, label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(usages.get(key));
			}
		} catch (Exception e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
	}

	/** One server tick: world time, players' ticks lived, then the tasks that are due. */
	public void tick() {
		ticks++;
		world.time = (world.time + 1) % 24000;
		online.forEach(CraftPlayer::tick);
		for(Task task : new ArrayList<>(tasks)) {
			if(ticks >= task.start() && (ticks - task.start()) % task.period() == 0) {
				task.task().run();
			}
		}
	}
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, ticks + delay, period));
		return tasks.size();
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}
	public int broadcastMessage(String message) {
		online.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return online.size();
	}
	public String getIp() {
		return setting("server-ip", "");
	}
	/**
	 * Returns a copy taken now, unlike CraftBukkit, whose collection is a read-only view that
	 * follows later joins and quits.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}
	/**
	 * Lists only players who joined through this server object, unlike CraftBukkit, which also
	 * counts players saved in the world's player data.
	 */
	public OfflinePlayer[] getOfflinePlayers() {
		return played.toArray(new OfflinePlayer[0]);
	}
	public int getMaxPlayers() {
		return Integer.parseInt(setting("max-players", "20"));
	}
	public Set<OfflinePlayer> getWhitelistedPlayers() {
		return new LinkedHashSet<>(whitelist);
	}
	public Set<OfflinePlayer> getBannedPlayers() {
		return new LinkedHashSet<>(banned);
	}
	public int getIdleTimeout() {
		return Integer.parseInt(setting("player-idle-timeout", "0"));
	}
	/**
	 * Fixed text here, unlike a real server, which reports the name of its implementation.
	 */
	public String getName() {
		return "Stand-in";
	}
	public String getMotd() {
		return setting("motd", "A Minecraft Server");
	}
	public GameMode getDefaultGameMode() {
		return GameMode.valueOf(upper("gamemode", "SURVIVAL"));
	}
	/**
	 * Fixed text here, unlike a real server, which reports its build and game version.
	 */
	public String getVersion() {
		return "stand-in";
	}
	public PluginManager getPluginManager() {
		return this;
	}
	public BukkitScheduler getScheduler() {
		return this;
	}
	public Player getPlayer(UUID id) {
		return online.stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	/** Started in a server folder: loads plugins/*.jar, then ticks 20 times a second and carries out the lines typed. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		CraftServer server = new CraftServer(new File("."), out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			try {
				for(String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace(out);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for(long next = System.nanoTime();; next += 50_000_000L) {
			for(String line; (line = lines.poll()) != null;) {
				try {
					if(!server.handle(line)) {
						return;
					}
				} catch (RuntimeException e) {
					e.printStackTrace(out);
				}
			}
			server.tick();
			Thread.sleep(Math.max(0, (next + 50_000_000L - System.nanoTime()) / 1_000_000));
		}
	}
}
