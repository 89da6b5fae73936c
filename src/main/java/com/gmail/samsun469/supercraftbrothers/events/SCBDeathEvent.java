/*
 * Carries one player's death in a game, meaning the dead player, an optional killer, the game and
 * its death message, as a custom event. Listeners can react to it once it is fired through the
 * plugin manager.
 */
package com.gmail.samsun469.supercraftbrothers.events;

import com.gmail.samsun469.supercraftbrothers.SCBGame;
import com.gmail.samsun469.supercraftbrothers.SCBPlayer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SCBDeathEvent extends Event{
	/**
	 * Bukkit finds handlers through the static getHandlerList, so getHandlers and getHandlerList
	 * both return this one shared list.
	 */
	private static HandlerList handlers = new HandlerList();
	private SCBPlayer killed;
	private SCBPlayer killer = null;
	private SCBGame game;
	private String deathmessage;
	
	/**
	 * Creates an SCBDeathEvent
	 * 
	 * @param killed The SCBPlayer that was killed
	 * @param killer The SCBPlayer that killed the SCBPlayer
	 */
	public SCBDeathEvent(SCBPlayer killed, SCBPlayer killer, SCBGame game, String deathmessage){
		this.killed = killed;
		this.killer = killer;
		this.game = game;
		this.deathmessage = deathmessage;
	}
	
	/**
	 * Leaves killer null, so hasKiller reports false for a death with no attacker on record.
	 */
	public SCBDeathEvent(SCBPlayer killed, SCBGame game, String dm){
		this.killed = killed;
		this.game = game;
		this.deathmessage = dm;
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}

	public SCBPlayer getKilled(){
		return killed;
	}
	
	public SCBPlayer getKiller(){
		return killer;
	}
	
	public SCBGame getGame(){
		return game;
	}
	
	public String getDeathMessage(){
		return deathmessage;
	}
	
	public boolean hasKiller(){
		if(killer != null){
			return true;
		}else{
			return false;
		}
	}
}
