// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.craftbukkit;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.material.MaterialData;

/** A copy of a block; update() writes it back. */
public class CraftBlockState implements BlockState {
	protected final CraftBlock block;
	private final Material type;
	private byte data;

	CraftBlockState(CraftBlock b) {
		block = b;
		type = b.type;
		data = b.data;
	}

	public void setData(MaterialData d) { data = d.getData(); }

	/**
	 * This always writes back and gives true, while the host gives false and writes nothing once
	 * the block's type has changed.
	 */
	public boolean update() {
		block.setType(type);
		block.data = data;
		return true;
	}

	public static class Sign extends CraftBlockState implements org.bukkit.block.Sign {
		private final String[] lines;

		Sign(CraftBlock b) {
			super(b);
			lines = b.lines.clone();
		}

		public String[] getLines() { return lines; }
		public String getLine(int i) { return lines[i]; }
		public void setLine(int i, String line) { lines[i] = line; }

		@Override
		public boolean update() {
			super.update();
			block.lines = lines.clone();
			return true;
		}
	}
}
