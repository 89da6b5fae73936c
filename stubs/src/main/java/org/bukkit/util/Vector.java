// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.util;

public class Vector implements Cloneable {
	private double x, y, z;

	public Vector() {}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector setY(double v) { y = v; return this; }
	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double lengthSquared() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSquared()); }
	public Vector normalize() { return multiply(1 / length()); }

	@Override
	public Vector clone() { return new Vector(x, y, z); }

	/**
	 * Compares total distance (squared below 1e-12), not Bukkit's separate 1e-6 check per
	 * component, so diagonal offsets match less often.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof Vector && ((Vector) o).clone().subtract(this).lengthSquared() < 1e-12; }

	@Override
	public int hashCode() { return java.util.Objects.hash(x, y, z); }

	@Override
	public String toString() { return x + "," + y + "," + z; }
}
