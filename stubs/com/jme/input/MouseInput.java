/*
 * Stand-in for jME 1.0's com.jme.input.MouseInput, which no registry here serves.
 * There is no device: a game's frame loop, or a test, moves the pointer and presses buttons
 * through moveTo and setButton, and the listeners hear each change at once, as they would when
 * the engine polls the mouse.
 */
package com.jme.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here calls onWheel, so listeners never hear the wheel, unlike jME, which reports wheel
 * turns through it when polling.
 */
public class MouseInput {
    private static final MouseInput mouseInput = new MouseInput();

    private final List<MouseInputListener> listeners = new ArrayList<MouseInputListener>();
    private int x;
    private int y;

    public static MouseInput get() {
        return mouseInput;
    }

    public int getXAbsolute() {
        return x;
    }

    public int getYAbsolute() {
        return y;
    }

    public void addListener(MouseInputListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the pointer to (newX, newY) and tells the listeners.
     */
    public void moveTo(int newX, int newY) {
        int xDelta = newX - x;
        int yDelta = newY - y;
        x = newX;
        y = newY;
        for (MouseInputListener listener : listeners) {
            listener.onMove(xDelta, yDelta, newX, newY);
        }
    }

    /**
     * Presses or releases a button with the pointer at (newX, newY) and tells the listeners.
     */
    public void setButton(int button, boolean pressed, int newX, int newY) {
        x = newX;
        y = newY;
        for (MouseInputListener listener : listeners) {
            listener.onButton(button, pressed, newX, newY);
        }
    }
}
