/*
 * Declares an empty class with no members; nothing here extends Event.
 */
package com.gmail.samsun469.supercraftbrothers.events;

public class SCBInteractEvent {
	
}
