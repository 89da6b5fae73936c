// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

	private final Builder b;

	/**
	 * Keeps a reference to the builder itself, so later builder calls change an effect that was
	 * already built. Bukkit's effect takes its own copy of the values when built.
	 */
	private FireworkEffect(Builder b) { this.b = b; }

	public static Builder builder() { return new Builder(); }
	public boolean hasFlicker() { return b.flicker; }
	public boolean hasTrail() { return b.trail; }
	public List<Color> getColors() { return new ArrayList<Color>(b.colors); }
	public List<Color> getFadeColors() { return new ArrayList<Color>(b.fades); }
	public Type getType() { return b.type; }

	public static final class Builder {
		private boolean flicker, trail;
		private final List<Color> colors = new ArrayList<Color>(), fades = new ArrayList<Color>();
		private Type type = Type.BALL;

		public Builder flicker(boolean f) { flicker = f; return this; }
		public Builder trail(boolean t) { trail = t; return this; }
		public Builder withColor(Color c) { colors.add(c); return this; }
		public Builder withFade(Color c) { fades.add(c); return this; }
		public Builder with(Type t) { type = t; return this; }
		public FireworkEffect build() { return new FireworkEffect(this); }
	}
}
