// Stand-in of the Bukkit API, not the real one.
package org.bukkit;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server declares many more methods; this stub keeps only these.
 */
public interface Server {
	String getIp();
	Collection<? extends Player> getOnlinePlayers();
	OfflinePlayer[] getOfflinePlayers();
	int getMaxPlayers();
	Set<OfflinePlayer> getWhitelistedPlayers();
	Set<OfflinePlayer> getBannedPlayers();
	int getIdleTimeout();
	String getName();
	String getMotd();
	GameMode getDefaultGameMode();
	String getVersion();
	PluginManager getPluginManager();
	Player getPlayer(UUID id);
	int broadcastMessage(String message);
	BukkitScheduler getScheduler();
}
