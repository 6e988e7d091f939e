// Stand-in of a Minecraft server, not the real one: it plays the host's part for runs and tests.
package org.bukkit.craftbukkit.standin.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class CraftPlayer implements Player {
	private final String name;
	private final World world;
	private final PrintStream out;
	private final Handle handle = new Handle();
	private int ticksLived;
	public CraftPlayer(String name, World world, PrintStream out) {
		this.name = name;
		this.world = world;
		this.out = out;
	}
	public static class Handle {
		public int ping;
	}
	public Handle getHandle() {
		return handle;
	}
	public void tick() {
		ticksLived++;
	}
	public void sendMessage(String message) {
		out.println(name + " <- " + message);
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	public World getWorld() {
		return world;
	}
	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		return Collections.emptySet();
	}
	public int getTicksLived() {
		return ticksLived;
	}
	/**
	 * Experience, level and location are fixed here, unlike a real player's, which change as the
	 * player plays.
	 */
	public float getExp() {
		return 0;
	}
	public int getLevel() {
		return 0;
	}
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}
}
