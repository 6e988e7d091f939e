/*
 * Drives the plug-in compiled into target/classes through CraftServer. Before each test a new
 * server in a temporary folder loads the plug-in. Helpers then edit its config.yml, make the
 * plug-in read the file again with wmp reload, and send console lines. Everything the server
 * prints goes into one buffer, one line per message in the form name, arrow, text, and each test
 * splits that buffer by recipient to compare what each player or the console received with what
 * the config asks for.
 */
package dalmezo.myddns.rocks.WelcomeMessagePro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.craftbukkit.standin.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	/**
	 * JUnit gives each test a new empty folder, so config.yml from one test never reaches the
	 * next.
	 */
	@TempDir
	File dir;
	/**
	 * Collects everything the server prints; run clears it first, so output holds only what the
	 * last batch of lines printed.
	 */
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	CraftServer server;
	String output;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(dir, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		// The first test expects loading alone to have written config.yml under
		// plugins/WelcomeMessagePro, which configFile, edit and saved all rely on.
		server.load(new File("target/classes"));
	}
	private Path configFile() {
		return dir.toPath().resolve("plugins/WelcomeMessagePro/config.yml");
	}
	// Edits config.yml as an owner would: the given keys change, the rest stay.
	private void edit(String yaml) throws IOException {
		Map<String, Object> config = saved();
		// Keys in the given text overwrite the saved ones. A value written as 'null' in quotes
		// stays the text null, which the tests use to switch a message off.
		config.putAll(new Yaml().load(yaml));
		Files.writeString(configFile(), new Yaml().dump(config));
	}
	/**
	 * Writing the file is not enough on its own, because the running plug-in keeps what it read
	 * earlier; the reload makes it read the edited file.
	 */
	private void config(String yaml) throws IOException {
		edit(yaml);
		run("wmp reload");
	}
	/**
	 * Sends the lines in order, as if typed at the console, then keeps only what those lines
	 * printed.
	 */
	private void run(String... lines) {
		bytes.reset();
		for(String line : lines) {
			server.handle(line);
		}
		output = bytes.toString(StandardCharsets.UTF_8);
	}
	/**
	 * Keeps the lines printed for one recipient, console included, and strips the "name <- "
	 * prefix; for example "Steve <- Hi" gives Hi for got("Steve").
	 */
	private List<String> got(String who) {
		String prefix = who + " <- ";
		return output.lines().filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).toList();
	}
	private Map<String, Object> saved() throws IOException {
		return new Yaml().load(Files.readString(configFile()));
	}

	@Test
	void enablingWritesEveryDefaultAndKeepsTheOwnersValues() throws Exception {
		Map<String, Object> saved = saved();
		for(String n : new String[] {"", "2", "3", "4", "5", "6", "7"}) {
			assertEquals(n.isEmpty() ? "Welcome" : "null", saved.get("Message" + n).toString().split(" ")[0]);
			assertEquals("WHITE", saved.get("Colour" + n));
			assertEquals(n.isEmpty() ? "[PLAYER.GETNAME]" : "null", saved.get("BroadcastMessage" + n).toString().split(" ")[0]);
			assertEquals("WHITE", saved.get("BroadcastMessageColour" + n));
		}
		// Seven slots of four keys each make 28, so the saved defaults hold two keys beyond the
		// slots.
		assertEquals(30, saved.size());
		// Leaves only one key in the file and enables a second server on the same folder: the
		// owner's value survives and the 29 missing defaults are written back.
		Files.writeString(configFile(), "Message: Hi\n");
		new CraftServer(dir, System.out).load(new File("target/classes"));
		assertEquals("Hi", saved().get("Message"));
		assertEquals(30, saved().size());
	}

	@Test
	void joinSendsEachPrivateMessageToThePlayerAloneInOrder() throws IOException {
		config("Message: A\nMessage3: C [PLAYER.GETNAME]\nColour3: RED\nMessage7: G\nBroadcastMessage: 'null'\n");
		// The default slots 2 to 7 hold null and send nothing, so each player gets exactly slots
		// 1, 3 and 7 in that order, with their own name filled in.
		run("join Alex", "join Steve");
		assertEquals(List.of(ChatColor.WHITE + "A", ChatColor.RED + "C Steve", ChatColor.WHITE + "G"), got("Steve"));
		assertEquals(List.of(ChatColor.WHITE + "A", ChatColor.RED + "C Alex", ChatColor.WHITE + "G"), got("Alex"));
	}

	@Test
	void joinBroadcastsEachBroadcastToEveryone() throws IOException {
		config("Message: 'null'\nBroadcastMessage: '[PLAYER.GETNAME] is here'\nBroadcastMessage7: G\nBroadcastMessageColour7: blue\n");
		run("join Alex", "join Steve");
		assertEquals(List.of(ChatColor.WHITE + "Steve is here", ChatColor.BLUE + "G"), got("Steve"));
		// Alex was online when Steve joined, so Alex receives both broadcasts of each join; the
		// lower-case colour name blue still gives BLUE.
		assertEquals(List.of(ChatColor.WHITE + "Alex is here", ChatColor.BLUE + "G", ChatColor.WHITE + "Steve is here", ChatColor.BLUE + "G"), got("Alex"));
	}

	@Test
	void jointestRepeatsTheJoinForAPlayerAndShowsUsageAtTheConsole() {
		// Ping 42 is set only by this join line; the jointest run below must give the same lines
		// as the join did.
		run("join Steve 42");
		List<String> joined = got("Steve");
		run("sudo Steve jointest");
		assertEquals(joined, got("Steve"));
		// At the console jointest has no player to repeat the join for, so it prints its usage.
		// Index 0 is used because the console also receives Alex's default broadcast. Alex's two
		// lines are the default private message and that broadcast.
		run("jointest", "join Alex");
		assertEquals("/jointest", got("console").get(0));
		assertEquals(2, got("Alex").size());
	}

	@Test
	void wmpReloadReadsTheEditedConfigAndOtherwiseShowsUsage() throws IOException {
		run("join Steve");
		edit("Message: Changed\nBroadcastMessage: 'null'\n");
		run("wmp reload", "join Alex", "wmp", "wmp other");
		assertEquals(List.of(ChatColor.WHITE + "Changed"), got("Alex"));
		// Reload answers with one line, and both the bare wmp and an unknown sub-command print the
		// same usage.
		assertEquals(List.of("Reloading WelcomeMessagePro config...", "/wmp reload", "/wmp reload"), got("console"));
	}

	@Test
	void placeholdersAreWholeWordsOfAnyCase() throws IOException {
		config("Message: '[player.getname] [PLAYER.GETNAME]! [PLAYER.GETUUID] [PLAYER.GETPING] [PLAYER.GETSECONDSLIVED] [PLAYER.GETMINUTESLIVED] [PLAYER.GETHOURSLIVED] [PLAYER.GETXPLEVELS]'\nBroadcastMessage: 'null'\n");
		run("join Steve 42");
		// 90000 ticks at 20 a tick-second are 4500 seconds, that is 75 minutes and 1 whole hour,
		// the three lived values expected below.
		for(int i = 0; i < 90000; i++) {
			server.tick();
		}
		run("sudo Steve jointest");
		String uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)).toString();
		// The lower-case token is replaced, but the upper-case one followed by ! is not, since a
		// token must stand as a whole word; the XP level is 0 here.
		assertEquals(List.of(ChatColor.WHITE + "Steve [PLAYER.GETNAME]! " + uuid + " 42 4500 75 1 0"), got("Steve"));
		config("Message: '[PLAYER.GETWORLD.GETTIME]'\nBroadcastMessage: 'null'\n");
		// The expected results put 999 and 13001 at Night and both ends of 1000 to 13000 at Day.
		run("time set 999", "sudo Steve jointest", "time set 1000", "sudo Steve jointest", "time set 13000", "sudo Steve jointest", "time set 13001", "sudo Steve jointest");
		assertEquals(List.of("Night", "Day", "Day", "Night"), got("Steve").stream().map(ChatColor::stripColor).toList());
		config("Message: '[SERVER.PLAYERCOUNT] [SERVER.OFFLINEPLAYERCOUNT] [SERVER.TOTALPLAYERS] [SERVER.GETWHITELIST] [SERVER.GETBANNED.GETSIZE] [SERVER.MAXPLAYERCOUNT] [SERVER.GETPLUGINS]'\nBroadcastMessage: 'null'\n");
		// After Alex quits only Steve is online, while Steve and Alex have both played, giving 1
		// online and 2 for both the offline and total counts. The whitelist and bans hold one name
		// each, and max players falls back to 20.
		run("join Alex", "quit Alex", "whitelist add Bob", "ban Eve", "sudo Steve jointest");
		assertEquals(List.of(ChatColor.WHITE + "1 2 2 1 1 20 [WelcomeMessagePro v1.0]"), got("Steve"));
	}

	@Test
	void punctuationIsGluedToTheWordBefore() throws IOException {
		config("Message: 'Hi [PLAYER.GETNAME] [PUNCTUATION.COMMA] you [punctuation.exclamation_mark] ! [PUNCTUATION.DASH] x .'\nBroadcastMessage: 'null'\n");
		run("join Steve");
		// The comma token joins Steve with no space. The exclamation token and the literal ! after
		// it both join you, and the dash joins them, while the plain . after x keeps its space.
		assertEquals(List.of(ChatColor.WHITE + "Hi Steve, you!!- x ."), got("Steve"));
	}

	@Test
	void coloursMatchAnyCaseAndFallBackToWhite() throws IOException {
		config("Message: a\nColour: gold\nMessage2: b\nColour2: GREY\nMessage3: c\nColour3: Gray\nMessage4: d\nColour4: pink\nBroadcastMessage: 'null'\n");
		run("join Steve");
		// GREY and Gray both give GRAY, and an unknown name such as pink falls back to WHITE.
		assertEquals(List.of(ChatColor.GOLD + "a", ChatColor.GRAY + "b", ChatColor.GRAY + "c", ChatColor.WHITE + "d"), got("Steve"));
	}

	@Test
	void tpsIsTwentyUntilMeasuredThenBoundedByTheTickGap() throws InterruptedException {
		// count is static, so it is reset to check the case with fewer than 100 ticks recorded.
		TPS.count = 0;
		assertEquals(20.0, new TPS().getTPS());
		// 100 ticks at least 2 ms apart leave 99 gaps, at least 198 ms in all, so getTPS is at
		// most 99 / 0.198 = 500.
		for(int i = 0; i < 100; i++) {
			new TPS().run();
			Thread.sleep(2);
		}
		double tps = new TPS().getTPS();
		assertTrue(tps <= 500, "at least 2 ms a tick");
		assertNotEquals(20.0, tps);
	}
}
