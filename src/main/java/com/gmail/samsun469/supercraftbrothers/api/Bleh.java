/*
 * Declares an empty public class in the api package that has no fields or methods.
 */
package com.gmail.samsun469.supercraftbrothers.api;

public class Bleh {

}
