// Stand-in of a Minecraft server, not the real one: it plays the host's part for runs and tests.
package org.bukkit.craftbukkit.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldType;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class CraftWorld implements World {
	private final String name;
	private final long seed;
	private final boolean pvp;
	private final Difficulty difficulty;
	private final WorldType type;
	private final Collection<? extends Player> players;
	private final WorldBorder border = new WorldBorder() {
		public double getSize() {
			return 59999968;
		}
	};
	long time;
	CraftWorld(String name, long seed, boolean pvp, Difficulty difficulty, WorldType type, Collection<? extends Player> players) {
		this.name = name;
		this.seed = seed;
		this.pvp = pvp;
		this.difficulty = difficulty;
		this.type = type;
		this.players = players;
	}
	public String getName() {
		return name;
	}
	public List<Player> getPlayers() {
		return new ArrayList<>(players);
	}
	public boolean getPVP() {
		return pvp;
	}
	public Difficulty getDifficulty() {
		return difficulty;
	}
	public long getSeed() {
		return seed;
	}
	public long getTime() {
		return time;
	}
	public Environment getEnvironment() {
		return Environment.NORMAL;
	}
	public WorldType getWorldType() {
		return type;
	}
	public WorldBorder getWorldBorder() {
		return border;
	}
	/**
	 * Gives plains for every column, unlike a real world, whose biome follows its generated
	 * terrain.
	 */
	public Biome getBiome(int x, int z) {
		return Biome.PLAINS;
	}
}
