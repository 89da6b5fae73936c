// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.block;

public interface Sign extends BlockState {
	String[] getLines();
	String getLine(int index);
	void setLine(int index, String line);
}
