// Stand-in of the Bukkit API, not the real one.
package org.bukkit;

public class Location {
	private final double x, z;
	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.z = z;
	}
	public int getBlockX() {
		return (int) Math.floor(x);
	}
	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}
