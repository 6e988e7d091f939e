// Stand-in of the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

/**
 * Bukkit's Player also extends HumanEntity; this stub extends only these two.
 */
public interface Player extends CommandSender, OfflinePlayer {
	UUID getUniqueId();
	World getWorld();
	Set<PermissionAttachmentInfo> getEffectivePermissions();
	int getTicksLived();
	float getExp();
	int getLevel();
	Location getLocation();
}
