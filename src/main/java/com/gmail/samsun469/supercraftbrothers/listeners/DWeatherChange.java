/*
 * Stops rain from starting in the main lobby world and in any world holding a game's lobby or
 * spawn1 location. A change back to clear weather is never cancelled.
 */
package com.gmail.samsun469.supercraftbrothers.listeners;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.managers.ArenaManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class DWeatherChange implements Listener {
	@EventHandler(priority = EventPriority.MONITOR)
	public void weatherChange(WeatherChangeEvent e){
		// With no main lobby set, only the game worlds are checked.
		if(ArenaManager.getMainLobby() == null || !e.getWorld().getName().equalsIgnoreCase(ArenaManager.getMainLobby().getWorld().getName())){
			for(SCBGame game : ArenaManager.getAllGames()){
				if(e.getWorld().getName().equalsIgnoreCase(game.getMap().getLocation("lobby").getWorld().getName())){
					// toWeatherState is true for a change to rain, so only the start of a storm is
					// cancelled.
					if(e.toWeatherState()){
						e.setCancelled(true);
					}
				}
				else if(e.getWorld().getName().equalsIgnoreCase(game.getMap().getLocation("spawn1").getWorld().getName())){
					if(e.toWeatherState()){
						e.setCancelled(true);
					}
				}
			}
		}else{
			if(e.toWeatherState()){
				e.setCancelled(true);
			}
		}
	}
}
