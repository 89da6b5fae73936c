// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package net.minecraft.server.v1_6_R3;

/** a = 1 asks for a respawn. */
public class Packet205ClientCommand {
	public int a;
}
