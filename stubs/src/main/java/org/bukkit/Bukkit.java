// Stand-in of the Bukkit API, not the real one.
package org.bukkit;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;
	private Bukkit() {
	}
	public static Server getServer() {
		return server;
	}
	/**
	 * Replaces any server set before, unlike Bukkit, which throws once a server has been set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	public static String getIp() {
		return server.getIp();
	}
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	public static OfflinePlayer[] getOfflinePlayers() {
		return server.getOfflinePlayers();
	}
	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}
	public static Set<OfflinePlayer> getWhitelistedPlayers() {
		return server.getWhitelistedPlayers();
	}
	public static Set<OfflinePlayer> getBannedPlayers() {
		return server.getBannedPlayers();
	}
	public static int getIdleTimeout() {
		return server.getIdleTimeout();
	}
	public static String getName() {
		return server.getName();
	}
	public static String getMotd() {
		return server.getMotd();
	}
	public static GameMode getDefaultGameMode() {
		return server.getDefaultGameMode();
	}
	public static String getVersion() {
		return server.getVersion();
	}
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	public static Player getPlayer(UUID id) {
		return server.getPlayer(id);
	}
	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
