package com.gmail.samsun469.supercraftbrothers.utilities;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Stores a location as one line of text: "world,x,y,z,yaw,pitch". Null in gives null out.
 */
public class LocationUtils {
	
	public static Location stringToLocation(String s) {
		if (s == null) return null;
		String[] p = s.split(",");
		return new Location(Bukkit.getWorld(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), Float.parseFloat(p[4]), Float.parseFloat(p[5]));
	}
	
	public static String locationToString(Location l) {
		if (l == null) return null;
		return l.getWorld().getName() + "," + l.getX() + "," + l.getY() + "," + l.getZ() + "," + l.getYaw() + "," + l.getPitch();
	}
}
