/*
 * Feeds jME mouse input into the container's own press and move handling, and ignores wheel
 * events.
 */
package com.bellator;

import com.jme.input.MouseInputListener;

/**
 * <P>
 * Container with full mouse event listening.
 * </P>
 */
public class ListeningContainer extends Container implements
		MouseInputListener {

	public void onWheel(int dx, int x, int y) {
	}

	public void onButton(int button, boolean pressed, int x, int y) {
		mousePress(pressed, button, x, y);

	}

	/**
	 * Only the new absolute position is passed on; the deltas are dropped.
	 */
	public void onMove(int xDelta, int yDelta, int newX, int newY) {
		mouseMove(newX, newY);
	}

}
