// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;
	private byte data;

	public MaterialData(Material type) { this(type, (byte) 0); }

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getItemType() { return type; }
	public byte getData() { return data; }
	public void setData(byte d) { data = d; }
}
