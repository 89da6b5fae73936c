/*
 * Its constructor takes a class name and the plugin but keeps neither.
 */
package com.gmail.samsun469.supercraftbrothers;

public class SCBClass {

	public SCBClass(String className, SuperCraftBrothers plugin) {
	}
}
