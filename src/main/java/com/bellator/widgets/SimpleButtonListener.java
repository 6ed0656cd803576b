package com.bellator.widgets;

/**
 * An interface for listeners that are added to SimpleButton's (or
 * derivatives).
 * 
 *
 */
public interface SimpleButtonListener {	
	/**
	 * Functional callback for the button so you can do something when pressed.
	 */
	public void buttonPressed();
}
