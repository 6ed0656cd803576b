/*
 * Stand-in for jME 1.0's com.jme.input.MouseInputListener, which no registry here serves.
 */
package com.jme.input;

public interface MouseInputListener {
    void onButton(int button, boolean pressed, int x, int y);

    void onWheel(int wheelDelta, int x, int y);

    void onMove(int xDelta, int yDelta, int newX, int newY);
}
