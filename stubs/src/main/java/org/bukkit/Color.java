// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

public final class Color {
	public static final Color GREEN = new Color("GREEN"), LIME = new Color("LIME");
	private final String name;

	private Color(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
