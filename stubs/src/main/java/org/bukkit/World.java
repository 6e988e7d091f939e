// Stand-in of the Bukkit API, not the real one.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public interface World {
	String getName();
	List<Player> getPlayers();
	boolean getPVP();
	Difficulty getDifficulty();
	long getSeed();
	long getTime();
	Environment getEnvironment();
	WorldType getWorldType();
	WorldBorder getWorldBorder();
	Biome getBiome(int x, int z);

	enum Environment { NORMAL, NETHER, THE_END }
}
